#!/usr/bin/env python3
"""build/overlay.py PATH-PREFIX... : compile build.list plus every file under the given prefixes (e.g. src/main/java/app/feed5/),
without touching build.list, and print the errors in those files. Unresolved names are marked [declared in tree: FILE]
when some file not in this compile declares them (a knock-on error: not yours to fix here), or [declared nowhere].
Full output: target/overlay.txt. Run from the project root."""
import os, re, subprocess, sys
sys.path.insert(0, "build")
from prepare import listed_files
d = os.getcwd()
inb = listed_files("build.list")
extra = []
for pre in sys.argv[1:]:
    for top, _, ns in os.walk(pre.rstrip("/")) if os.path.isdir(pre) else [(os.path.dirname(pre), None, [os.path.basename(pre)])]:
        for n in ns:
            if n.endswith((".kt", ".java")):
                extra.append(os.path.join(top, n))
os.makedirs("target", exist_ok=True)
lst = os.path.abspath("target/overlay.list")
open(lst, "w").write("\n".join(sorted(set(inb + extra))) + "\n")
out = subprocess.run(["mvn", "-B", "-o", "-q", "compile", f"-Dbuild.list={lst}"], capture_output=True, text=True, env=dict(os.environ, MAVEN_OPTS=os.environ.get("MAVEN_OPTS", "-Xmx4g"))).stdout
open("target/overlay.txt", "w").write(out)
incl = set(inb + extra)
decl = {}
rxd = re.compile(r'^(?:[ \t]*(?:public|internal|private|protected|abstract|open|sealed|data|enum|annotation|inline|value|final|static)\s+)*(?:class|interface|object|typealias)\s+(\w+)', re.M)
for top in ("src/main/java", "stubs"):
    for dd, _, ns in os.walk(top):
        for n in ns:
            if n.endswith((".kt", ".java")):
                p = os.path.join(dd, n)
                if p in incl: continue
                for nm in rxd.findall(open(p, errors="ignore").read()):
                    decl.setdefault(nm, p)
rx = re.compile(r'^\[ERROR\] (?:file://)?\S*?/target/build-src/([^:\[]+)(.*)')
mine = [os.path.normpath(p) for p in sys.argv[1:]]
n = 0; files = set()
for line in out.splitlines():
    m = rx.match(line)
    if not m: continue
    f = m.group(1)
    if not any(f.startswith(p) for p in mine): continue
    n += 1; files.add(f)
    u = re.search(r"Unresolved reference '(\w+)'", line)
    note = ""
    if u:
        note = f"  [declared in tree: {decl[u.group(1)]}]" if u.group(1) in decl else "  [declared nowhere]"
    print(line[len("[ERROR] "):].replace("file://" + d + "/target/build-src/", "") + note)
print(f"overlay: {n} errors in {len(files)} files under {' '.join(sys.argv[1:])}; BUILD " + ("FAILURE" if "BUILD FAILURE" in out or "[ERROR]" in out else "OK"))
