#!/usr/bin/env python3
"""The build's own steps between Maven's dependency resolution and the compilers (run by exec-maven-plugin).

1. The files in the build: every file under the project root that a pattern of the list (argument 1) names,
   Ant patterns, one a line ('#' starts a comment), copied to target/build-src; lines starting with '!' leave out.
   With them, the BuildConfig class of each package the code imports it from (target/build-src/generated).
2. Each AAR that Maven resolved, unpacked to target/aar: its classes.jar and libs/*.jar onto the class path (target/classes),
   with their META-INF/*.kotlin_module files, without which Kotlin sees none of their top-level functions.
3. Resources: the AARs' res/ (copied with the changes Debian's aapt needs) and src/main/res, through aapt,
   into R.java for the app's package and each other R package, and the resource package Robolectric loads.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.meltatra.longtunman"
OTHER_R_PACKAGES = ["com.branotix.libcommonui", "co.solvilix.android.threeds", "api"]
# The packages whose BuildConfig the code imports; the build writes each, as Android's build does per module: the
# production release build (AppConfig's switches), so DEBUG and IS_STAGING are off.
BUILD_CONFIG_PACKAGES = [APP_PACKAGE, "api", "app.config", "app.graphql3", "appconfig", "c3", "graphql"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def ant_regex(pattern):
    if pattern.endswith("/"):
        pattern += "**"
    out, i = "", 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out += "(?:.*/)?"; i += 3
        elif pattern.startswith("**", i):
            out += ".*"; i += 2
        elif pattern[i] == "*":
            out += "[^/]*"; i += 1
        elif pattern[i] == "?":
            out += "[^/]"; i += 1
        else:
            out += re.escape(pattern[i]); i += 1
    return re.compile(out + r"\Z")


def listed_files(list_file):
    includes, excludes = [], []
    for line in open(list_file, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            (excludes if line.startswith("!") else includes).append(ant_regex(line.lstrip("!")))
    files = []
    for top in ("src/main/java", "stubs"):
        for d, _, names in os.walk(os.path.join(ROOT, top)):
            for n in names:
                if not (n.endswith(".kt") or n.endswith(".java")):
                    continue
                rel = os.path.relpath(os.path.join(d, n), ROOT).replace(os.sep, "/")
                if any(p.match(rel) for p in includes) and not any(p.match(rel) for p in excludes):
                    files.append(rel)
    return files


def sync_sources(list_file):
    dest = os.path.join(TARGET, "build-src")
    wanted = set(listed_files(list_file))
    for pkg in BUILD_CONFIG_PACKAGES:
        rel = "generated/" + pkg.replace(".", "/") + "/BuildConfig.java"
        text = (f"package {pkg};\n\npublic final class BuildConfig {{\n  public static final boolean DEBUG = false;\n"
                "  public static final boolean IS_STAGING = false;\n}\n")
        path = os.path.join(dest, rel)
        if not os.path.exists(path) or open(path).read() != text:
            os.makedirs(os.path.dirname(path), exist_ok=True)
            open(path, "w").write(text)
        wanted.add(rel)
    for d, _, names in os.walk(dest):
        for n in names:
            rel = os.path.relpath(os.path.join(d, n), dest).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(os.path.join(d, n))
    for rel in wanted:
        if rel.startswith("generated/"):
            continue
        src, dst = os.path.join(ROOT, rel), os.path.join(dest, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(src) or os.path.getsize(dst) != os.path.getsize(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    print(f"prepare: {len(wanted)} files in the build")


def aar_dirs():
    """Each AAR that Maven resolved (target/aar.list), unpacked once to target/aar."""
    base = os.path.join(TARGET, "aar")
    dirs = []
    for aar in open(os.path.join(TARGET, "aar.list")).read().strip().split(os.pathsep):
        d = os.path.join(base, os.path.basename(aar)[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
        dirs.append(d)
    return dirs


def aar_jars():
    """Each AAR's classes.jar and libs/*.jar."""
    jars = []
    for d in aar_dirs():
        jars += [os.path.join(d, "classes.jar")] if os.path.exists(os.path.join(d, "classes.jar")) else []
        libs = os.path.join(d, "libs")
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")] if os.path.isdir(libs) else []
    return jars


def aar_classes():
    out = os.path.join(TARGET, "classes")
    stamp = os.path.join(TARGET, "aar-classes.stamp")
    jars = aar_jars()
    key = "classes+kotlin_module\n" + "\n".join(os.path.relpath(j, ROOT) for j in jars)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(out):
        return
    os.makedirs(out, exist_ok=True)
    for j in jars:
        with zipfile.ZipFile(j) as z:
            for m in z.namelist():
                if m.endswith(".class") or m.endswith(".kotlin_module"):
                    z.extract(m, out)
    open(stamp, "w").write(key)
    print(f"prepare: classes of {len(jars)} AAR jars on the class path")


def clean_app_classes():
    """Deletes the app's compiled classes from target/classes (the AARs' classes and the R classes stay), so that a file
    taken out of the list leaves no class behind and the compilers build every listed file anew."""
    out = os.path.join(TARGET, "classes")
    keep = set()
    for j in aar_jars():
        with zipfile.ZipFile(j) as z:
            keep.update(os.path.normpath(m) for m in z.namelist())
    for d, _, names in os.walk(out):
        for n in names:
            rel = os.path.relpath(os.path.join(d, n), out)
            if rel not in keep and n != "R.class" and not n.startswith("R$"):
                os.remove(os.path.join(d, n))


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')


def fix_library_res(src, dst, macros):
    """Copies one AAR's res/ with the changes that Debian's aapt (Android 10) needs."""
    for d, _, names in os.walk(src):
        rel_dir = os.path.relpath(d, src)
        m = re.search(r"-v(\d+)", rel_dir)
        if m and int(m.group(1)) >= 30:
            continue
        for n in names:
            s = os.path.join(d, n)
            t = os.path.join(dst, rel_dir, n)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not n.endswith(".xml"):
                shutil.copy2(s, t); continue
            x = open(s, encoding="utf-8").read()
            x = MACRO.sub("", x)
            x = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), x)
            x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
            if rel_dir.startswith("layout"):
                x = x.replace('"@id/', '"@+id/')
            x = re.sub(r'\s+android:lStar="[^"]*"', "", x)
            x = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", x)
            x = re.sub(r'<attr (?:format="[^"]*" )?name="android:(translation[XYZ])"(?: format="[^"]*")?\s*/>', r'<attr name="android:\1"/>', x)
            x = x.replace('<dimen name="m3_fab_corner_size">30%</dimen>',
                          '<item name="m3_fab_corner_size" type="dimen" format="fraction">30%</item>')
            open(t, "w", encoding="utf-8").write(x)


def tree_key(*paths):
    key = []
    for p in paths:
        for d, _, names in os.walk(p):
            key += [os.path.join(d, n) for n in names]
        if os.path.isfile(p):
            key.append(p)
    key = [f"{os.path.relpath(k, ROOT)} {hashlib.md5(open(k, 'rb').read()).hexdigest()}" for k in key]
    return "\n".join(sorted(key))


def resources():
    """aapt, then javac of every R.java into target/classes; skipped while the resources stay as they were."""
    lib_res = os.path.join(TARGET, "lib-res")
    app_res = os.path.join(ROOT, "src", "main", "res")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    gen = os.path.join(TARGET, "generated-sources", "r")
    apk = os.path.join(TARGET, "resources.ap_")
    macros = {}
    packages = []
    for d in aar_dirs():
        res = os.path.join(d, "res")
        for dd, _, names in os.walk(res):
            for n in names:
                if n.endswith(".xml"):
                    for m in MACRO.finditer(open(os.path.join(dd, n), encoding="utf-8").read()):
                        macros[m.group(1)] = m.group(2)
        mf = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(mf):
            m = re.search(r'package="([^"]+)"', open(mf, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
    res_dirs = []
    for d in aar_dirs():
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(lib_res, os.path.basename(d))
            if not os.path.isdir(out):
                fix_library_res(res, out, macros)
            res_dirs.append(out)
    assets = os.path.join(ROOT, "src", "main", "assets")
    cfg = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                f"android_merged_assets={assets}\nandroid_custom_package={APP_PACKAGE}\n")
    stamp = os.path.join(TARGET, "resources.stamp")
    key = tree_key(app_res, manifest, assets, __file__) + "\n" + "\n".join(os.path.relpath(r, ROOT) for r in res_dirs)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(apk):
        return
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(p for p in packages + OTHER_R_PACKAGES if p != APP_PACKAGE)]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    noise = [l for l in r.stderr.splitlines() if "nothing matches overlay file" not in l and l.strip()]
    if noise:
        print("\n".join(noise), file=sys.stderr)
    if r.returncode != 0:
        sys.exit("prepare: aapt failed")
    r_files = [os.path.join(d, n) for d, _, names in os.walk(gen) for n in names if n == "R.java"]
    restore_lstar(r_files)
    if subprocess.run(["javac", "-J-Xmx3g", "-nowarn", "--release", "17", "-d", os.path.join(TARGET, "classes")] + r_files).returncode != 0:
        sys.exit("prepare: javac of R failed")
    open(stamp, "w").write(key)
    print(f"prepare: resources of the app and {len(res_dirs)} AARs through aapt; {len(r_files)} R classes")


def restore_lstar(r_files):
    """Debian's aapt (Android 10) has no android:lStar, so fix_library_res drops it from core's ColorStateListItem;
    androidx.core still reads R.styleable.ColorStateListItem_android_lStar (every tinted colour state list), so each R
    gets it back: the framework id 0x01010647 in the sorted array, its index, and the later indices moved up by one."""
    for f in r_files:
        t = open(f, encoding="utf-8").read()
        m = re.search(r"(int\[\] ColorStateListItem = \{\s*)([^}]*)\}", t)
        if not m or "ColorStateListItem_android_lStar" in t:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        at = sum(1 for i in ids if i < 0x01010647)
        ids.insert(at, 0x01010647)
        t = t[:m.start(2)] + ", ".join("0x%08x" % i for i in ids) + "\n        " + t[m.end(2):]
        t = re.sub(r"(int ColorStateListItem_\w+ = )(\d+);", lambda k: k.group(1) + str(int(k.group(2)) + (int(k.group(2)) >= at)) + ";", t)
        t = t.replace("public static final int[] ColorStateListItem = {",
                      "public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {" % at, 1)
        open(f, "w", encoding="utf-8").write(t)


if __name__ == "__main__":
    sync_sources(sys.argv[1])
    aar_classes()
    clean_app_classes()
    resources()
