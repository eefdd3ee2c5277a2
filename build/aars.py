#!/usr/bin/env python3
"""AAR step of the Maven build (initialize).

Unpacks each <aars>/<artifactId>.aar (copied there by maven-dependency-plugin) into <out>/<artifactId>/ (its
classes.jar, libs/*.jar, res/, R.txt and AndroidManifest.xml, which the R step reads; redone only when the
.aar is newer), then empties <classes> (the build's output folder) and unzips every classes.jar and libs/*.jar
into it. The output folder is on the class path of Kotlin, javac, Surefire and the runner; Maven resolves a
project's dependencies before its first plugin runs, so jars that the build itself unpacks cannot be
system-scope dependencies. Emptying it each build also drops the classes of sources that left the build
(the Kotlin compiler recompiles everything on each build anyway).
"""
import argparse
import os
import shutil
import sys
import zipfile

KEEP = ('classes.jar', 'R.txt', 'AndroidManifest.xml')


def wanted(name):
    return name in KEEP or name.startswith('res/') or (name.startswith('libs/') and name.endswith('.jar'))


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--aars', required=True)
    ap.add_argument('--out', required=True)
    ap.add_argument('--classes', required=True)
    a = ap.parse_args()

    if not os.path.isdir(a.aars):
        sys.exit('[aars] ERROR: %s does not exist' % a.aars)
    os.makedirs(a.out, exist_ok=True)
    names = sorted(f[:-4] for f in os.listdir(a.aars) if f.endswith('.aar'))
    # folders of AARs no longer listed go away (the R step reads every folder)
    for old in os.listdir(a.out):
        if old not in names and os.path.isdir(os.path.join(a.out, old)):
            shutil.rmtree(os.path.join(a.out, old))
    unpacked = 0
    jars = []
    for name in names:
        aar = os.path.join(a.aars, name + '.aar')
        dest = os.path.join(a.out, name)
        marker = os.path.join(dest, '.unpacked')
        if not (os.path.isfile(marker) and os.path.getmtime(marker) >= os.path.getmtime(aar)):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest, [n for n in z.namelist() if wanted(n) and not n.endswith('/')])
            open(marker, 'w').close()
            unpacked += 1
        if os.path.isfile(os.path.join(dest, 'classes.jar')):
            jars.append(os.path.join(dest, 'classes.jar'))
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]

    shutil.rmtree(a.classes, ignore_errors=True)
    os.makedirs(a.classes)
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            z.extractall(a.classes, [n for n in z.namelist()
                                     if not n.endswith('/') and n != 'META-INF/MANIFEST.MF'])
    print('[aars] %d AARs (%d unpacked now), %d jars unzipped into %s' % (len(names), unpacked, len(jars),
                                                                        a.classes))


if __name__ == '__main__':
    main()
