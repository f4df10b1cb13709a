#!/usr/bin/env python3
"""Finds the files that don't compile yet and writes them as pom.xml's exclude list.

Compiles src/main/java and stubs/lib with R (run tools/compile-all.sh once first, for target/cp.txt),
drops every file with an error, and repeats until what is left compiles. Then it rewrites the lines
between EXCLUDES-BEGIN and EXCLUDES-END in pom.xml and prints the list.
Run from the project root: python3 tools/excludes.py
"""
import os, re, subprocess, sys, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
roots = ['src/main/java', 'stubs/lib']
tmp = tempfile.mkdtemp(dir='target', prefix='excl.')
gen = os.path.join(tmp, 'gen')
os.makedirs(gen)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--extra-packages', 'com.renverix.barcode',
                '-J', gen, '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res',
                '-I', '/usr/share/android-framework-res/framework-res.apk'], check=True)
rfiles = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]
files = sorted(os.path.join(d, f) for r in roots if os.path.isdir(r)
               for d, _, fs in os.walk(r) for f in fs if f.endswith('.java'))
cp = 'target/classes:' + open('target/cp.txt').read().strip()
out = os.path.join(tmp, 'classes')
left = set(files)
while True:
    with open(os.path.join(tmp, 'src.txt'), 'w') as f:
        f.write('\n'.join(sorted(left) + rfiles))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000', '-proc:none',
                        '-XDshould-stop.ifError=FLOW', '-d', out, '-cp', cp, '@' + os.path.join(tmp, 'src.txt')],
                       capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error:', r.stderr, re.M)) & left
    if r.returncode == 0 or not bad:
        break
    left -= bad
excluded = sorted(set(files) - left)


def rel(p):
    for r in roots:
        if p.startswith(r + '/'):
            return p[len(r) + 1:]
    return p


pom = open('pom.xml').read()
lines = ''.join('            <exclude>%s</exclude>\n' % rel(p) for p in excluded)
pom = re.sub(r'(<!-- EXCLUDES-BEGIN -->\n).*?([ \t]*<!-- EXCLUDES-END -->)', lambda m: m.group(1) + lines + m.group(2),
             pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('\n'.join(rel(p) for p in excluded))
print('%d of %d files excluded' % (len(excluded), len(files)), file=sys.stderr)
