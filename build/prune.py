#!/usr/bin/env python3
"""build/prune.py [repo-dir]: compile (mvn -o compile), drop build.list lines of files with errors, repeat until green.
Each round's output is saved to /tmp/prune-<dirname>-round-N.txt. Stub files that error are reported, not dropped."""
import os, re, subprocess, sys
d = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
tag = os.path.basename(d)
rx = re.compile(r'^\[ERROR\] (?:file://)?\S*?/target/build-src/([^:\[]+)')
for rnd in range(1, 40):
    out = subprocess.run((["/work/tools/mvnslot"] if os.path.exists("/work/tools/mvnslot") else []) + ["mvn", "-B", "-o", "-q", "compile"], cwd=d, capture_output=True, text=True).stdout
    open(f"/tmp/prune-{tag}-round-{rnd}.txt", "w").write(out)
    bad = set()
    for line in out.splitlines():
        m = rx.match(line)
        if m:
            bad.add(m.group(1).strip())
    if not bad:
        if "BUILD FAILURE" in out or "[ERROR]" in out:
            print("round", rnd, ": failure without file errors; see", f"/tmp/prune-{tag}-round-{rnd}.txt"); sys.exit(1)
        print("round", rnd, ": green"); sys.exit(0)
    lines = open(os.path.join(d, "build.list")).read().splitlines()
    stubs = sorted(b for b in bad if not b.startswith("src/"))
    if stubs:
        print("round", rnd, ": errors in stubs/other (not dropped):", stubs)
    drop = {b for b in bad if b.startswith("src/")}
    keep = [l for l in lines if l.strip() not in drop]
    print("round", rnd, ": dropped", len(lines) - len(keep), sorted(drop)[:50])
    if len(keep) == len(lines):
        sys.exit(1)
    open(os.path.join(d, "build.list"), "w").write("\n".join(keep) + "\n")
