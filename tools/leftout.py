#!/usr/bin/env python3
"""Remakes left-out.txt: takes the paths or globs given (or, with --all, every left-out file)
off the list, compiles, puts each source with a compile error back on it, and compiles again
until the build compiles. Usage: tools/leftout.py [--all] [PATH_OR_GLOB ...]"""
import fnmatch, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "left-out.txt")
JAVA = os.path.join(ROOT, "src", "main", "java")
ERROR = re.compile(r"(?:e: file://|\[ERROR\] )(/\S+?\.(?:kt|java))[:\[]")


def read():
    with open(LIST) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith("#")]


def write(paths):
    with open(LIST, "w") as f:
        f.write("# sources (relative to src/main/java) the build leaves out until they compile\n")
        f.write("".join(p + "\n" for p in paths))


def failing():
    shutil.rmtree(os.path.join(ROOT, "target", "classes"), ignore_errors=True)
    run = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=ROOT, capture_output=True, text=True)
    if run.returncode == 0:
        return set()
    found = set()
    for path in ERROR.findall(run.stdout):
        real = os.path.realpath(path)
        if real.startswith(JAVA + os.sep):
            found.add(os.path.relpath(real, JAVA))
        elif "/target/src/" in path:
            found.add(path.split("/target/src/", 1)[1])
    if not found:
        sys.stdout.write(run.stdout[-6000:])
        sys.exit("leftout: the build fails outside src/main/java")
    return found


def main(args):
    paths = read()
    if args[:1] == ["--all"]:
        paths = []
    else:
        paths = [p for p in paths if not any(fnmatch.fnmatch(p, a) or p.startswith(a.rstrip("/") + "/") for a in args)]
    while True:
        write(sorted(set(paths)))
        bad = failing()
        if not bad:
            break
        print("leftout: %d files with errors put back" % len(bad), flush=True)
        paths += sorted(bad)
    print("leftout: %d files left out" % len(set(paths)))


if __name__ == "__main__":
    main(sys.argv[1:])
