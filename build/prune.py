#!/usr/bin/env python3
"""build/prune.py [repo-dir]: compile (mvn -o compile), leave out (a '!' line in build.list) the files with errors, repeat until
green. Each round's output is saved to target/prune-round-N.txt. Stub files that error are reported, not left out."""
import os, re, subprocess, sys
d = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
rx = re.compile(r'^\[ERROR\] (?:file://)?\S*?/target/build-src/([^:\[]+)')
for rnd in range(1, 40):
    out = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], cwd=d, capture_output=True, text=True).stdout
    os.makedirs(os.path.join(d, "target"), exist_ok=True)
    open(os.path.join(d, "target", f"prune-round-{rnd}.txt"), "w").write(out)
    bad = set()
    for line in out.splitlines():
        m = rx.match(line)
        if m:
            bad.add(m.group(1).strip())
    if not bad:
        if "BUILD FAILURE" in out or "[ERROR]" in out:
            print("round", rnd, f": failure without file errors; see target/prune-round-{rnd}.txt"); sys.exit(1)
        print("round", rnd, ": green"); sys.exit(0)
    lines = open(os.path.join(d, "build.list")).read().splitlines()
    stubs = sorted(b for b in bad if not b.startswith("src/"))
    if stubs:
        print("round", rnd, ": errors in stubs/other (not dropped):", stubs)
    drop = {b for b in bad if b.startswith("src/")}
    print("round", rnd, ": left out", len(drop), sorted(drop)[:50])
    if not drop:
        sys.exit(1)
    open(os.path.join(d, "build.list"), "w").write("\n".join(lines + ["!" + b for b in sorted(drop)]) + "\n")
