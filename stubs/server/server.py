#!/usr/bin/env python3
"""Stand-in for the app's GraphQL backend, which can't be had: a small HTTP server on this machine that
keeps its data (seeded from data.json, or the file given with --data) and answers each operation the
app's jobs send by reading or changing that data. The app reaches it through its server-address
setting (AppPreferences' graphql_server_url).

    python3 stubs/server/server.py [--port 8765] [--data stubs/server/data.json]
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def version_key(version):
    return tuple(int(part) if part.isdigit() else 0 for part in version.split("."))


class Backend:
    def __init__(self, data):
        self.data = data

    def compatibility(self, variables):
        """current, outdated below the latest version, unsupported below the minimum one."""
        version, versions = version_key(variables["version"]), self.data["versions"]
        if version < version_key(versions["minimum"]):
            return {"compatibility": "unsupported"}
        if version < version_key(versions["latest"]):
            return {"compatibility": "outdated"}
        return {"compatibility": "current"}

    OPERATIONS = {"Compatibility": compatibility}

    def execute(self, request):
        operation = self.OPERATIONS.get(request.get("operationName"))
        if operation is None:
            return {"data": None, "errors": [{"message": "Unknown operation %s" % request.get("operationName")}]}
        return {"data": operation(self, request.get("variables") or {})}


def handler(backend):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
            body = json.dumps(backend.execute(request)).encode()
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, fmt, *args):
            print("graphql-server: " + fmt % args, flush=True)

    return Handler


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        backend = Backend(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), handler(backend))
    print("graphql-server: http://127.0.0.1:%d/graphql" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
