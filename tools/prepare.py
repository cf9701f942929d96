#!/usr/bin/env python3
"""Runs before compile: readies the unpacked AAR resources for aapt, lays out the
sources the build compiles (src/main/java less the paths in left-out.txt, and the
stand-ins in stubs/) under target/src, and packages src/main/res with the AARs' res/ through aapt, writing
the R classes next to the sources and the resource package Robolectric loads."""
import fnmatch, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
JAVA = os.path.join(ROOT, "src", "main", "java")
STUBS = os.path.join(ROOT, "stubs")
OUT = os.path.join(TARGET, "src")
AARS = os.path.join(TARGET, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# android.R.attr.lStar (API 31): beyond framework-res's API 29, so aapt can't take it.
LSTAR = 0x01010647
APP_PACKAGE = "com.vellafen.vest.blue47wifi"


def left_out():
    rules = []
    with open(os.path.join(ROOT, "left-out.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                rules.append(line)
    return rules


def aar_dirs():
    found = []
    for group in sorted(os.listdir(AARS)):
        if group.startswith("."):
            continue
        for name in sorted(os.listdir(os.path.join(AARS, group))):
            found.append(os.path.join(AARS, group, name))
    return found


def ready_aar_res(dirs):
    """aapt 10 takes neither <id name="x"/> with no type nor API 31 attributes.
    Returns the styleables that listed android:lStar; their R entries are restored later."""
    styleables = set()
    for d in dirs:
        res = os.path.join(d, "res")
        if not os.path.isdir(res):
            continue
        for base, _, files in os.walk(res):
            for name in files:
                if not name.endswith(".xml"):
                    continue
                path = os.path.join(base, name)
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                for block in re.findall(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text, re.S):
                    if 'name="android:lStar"' in block[1]:
                        styleables.add(block[0])
                fixed = re.sub(r"<id name=", '<item type="id" name=', text)
                fixed = "\n".join(l for l in fixed.split("\n") if "android:lStar" not in l)
                if fixed != text:
                    with open(path, "w", encoding="utf-8") as f:
                        f.write(fixed)
    marker = os.path.join(AARS, ".lstar-styleables")
    if styleables:
        with open(marker, "w") as f:
            f.write("\n".join(sorted(styleables)))
    elif os.path.exists(marker):
        with open(marker) as f:
            styleables = set(f.read().split())
    return styleables


def restore_lstar(styleables):
    """Puts android:lStar back into the styleables' arrays and index fields of every R class,
    as the AARs' compiled code reads R.styleable.<Name>_android_lStar."""
    for base, _, files in os.walk(OUT):
        if "R.java" not in files:
            continue
        path = os.path.join(base, "R.java")
        with open(path, encoding="utf-8") as f:
            text = f.read()
        for name in styleables:
            m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % name, text)
            if not m or ("%s_android_lStar" % name) in text:
                continue
            old = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
            new = sorted(old + [LSTAR])
            text = text[:m.start()] + m.group(1) + "\n            " + ", ".join("0x%08x" % v for v in new) + "\n        " + m.group(3) + text[m.end():]
            text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % name,
                          lambda f: "%s%d;" % (f.group(1), new.index(old[int(f.group(2))])), text)
            text = text.replace(m.group(1), "public static final int %s_android_lStar = %d;\n        %s" % (name, new.index(LSTAR), m.group(1)), 1)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def lay_out_sources(rules):
    if os.path.isdir(OUT):
        shutil.rmtree(OUT)
    kept = 0
    walk = [(base, files, JAVA) for base, _, files in os.walk(JAVA)]
    walk += [(base, files, STUBS) for base, _, files in os.walk(STUBS)]
    for base, files, top in walk:
        for name in files:
            path = os.path.join(base, name)
            rel = os.path.relpath(path, top)
            if top == JAVA and any(fnmatch.fnmatch(rel, r) for r in rules):
                continue
            dest = os.path.join(OUT, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
            kept += 1
    return kept


def r_packages(dirs):
    packages = set()
    for base, _, files in os.walk(JAVA):
        for name in files:
            with open(os.path.join(base, name), encoding="utf-8", errors="replace") as f:
                packages.update(re.findall(r"^import ([a-z][A-Za-z0-9_.]*)\.R;?\s*$", f.read(), re.M))
    for d in dirs:
        manifest = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(manifest):
            with open(manifest, encoding="utf-8") as f:
                m = re.search(r'package="([^"]+)"', f.read())
            if m:
                packages.add(m.group(1))
    packages.discard(APP_PACKAGE)
    return sorted(packages)


def package_resources(dirs):
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in dirs:
        if os.path.isdir(os.path.join(d, "res")):
            cmd += ["-S", os.path.join(d, "res")]
    packages = r_packages(dirs)
    for package in packages + [APP_PACKAGE]:
        os.makedirs(os.path.join(OUT, *package.split(".")), exist_ok=True)
    cmd += ["-I", FRAMEWORK, "-J", OUT, "-F", os.path.join(TARGET, "resources.ap_"),
            "--extra-packages", ":".join(packages)]
    if subprocess.run(cmd).returncode != 0:
        sys.exit("prepare: aapt failed")
    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src", "main", "assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    dirs = aar_dirs()
    styleables = ready_aar_res(dirs)
    kept = lay_out_sources(left_out())
    package_resources(dirs)
    restore_lstar(styleables)
    print("prepare: %d source files laid out for the compile" % kept)


if __name__ == "__main__":
    sys.exit(main())
