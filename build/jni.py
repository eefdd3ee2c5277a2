#!/usr/bin/env python3
"""JNI step of the Maven build (process-test-classes): gcc builds <src>/*.c (the native key library stand-in)
into <out>/libnative-lib.so, which tests load through -Djava.library.path. Skips when there is no .c file."""
import argparse
import glob
import os
import shutil
import subprocess
import sys


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--src', required=True)
    ap.add_argument('--out', required=True)
    ap.add_argument('--java-home', required=True)
    ap.add_argument('--name', default='native-lib')
    a = ap.parse_args()

    sources = sorted(glob.glob(os.path.join(a.src, '*.c')))
    if not sources:
        print('[jni] no .c files in %s: skipped' % a.src)
        return
    home = a.java_home
    if not os.path.isfile(os.path.join(home, 'include', 'jni.h')) and \
            os.path.isfile(os.path.join(home, '..', 'include', 'jni.h')):
        home = os.path.join(home, '..')  # java.home of a JDK 8 is its jre/ folder
    include = os.path.join(home, 'include')
    if not os.path.isfile(os.path.join(include, 'jni.h')):
        sys.exit('[jni] ERROR: no jni.h under %s (a JDK, not a JRE, is needed)' % include)
    platform = 'darwin' if sys.platform == 'darwin' else 'win32' if sys.platform.startswith('win') else 'linux'
    gcc = shutil.which('gcc') or shutil.which('cc')
    if gcc is None:
        sys.exit('[jni] ERROR: gcc not found: apt-get install -y gcc (.ci/run does this)')
    os.makedirs(a.out, exist_ok=True)
    lib = os.path.join(a.out, ('lib%s.dylib' if platform == 'darwin' else 'lib%s.so') % a.name)
    inputs = sources + glob.glob(os.path.join(a.src, '*.h'))
    if os.path.isfile(lib) and all(os.path.getmtime(s) <= os.path.getmtime(lib) for s in inputs):
        return
    cmd = [gcc, '-shared', '-fPIC', '-O2', '-Wall', '-I', include, '-I', os.path.join(include, platform),
           '-I', a.src, '-o', lib] + sources
    print('[jni] ' + ' '.join(cmd))
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    main()
