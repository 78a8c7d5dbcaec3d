#!/usr/bin/env python3
"""Copies each unpacked AAR's res/ into OUT/NAME so that Debian's aapt reads it, and prints each
AAR's package (the packages whose R the AARs' classes need).

aapt 10 knows neither <macro> nor @macro/ (material 1.9+): each @macro/name is replaced by the
macro's text and the <macro> elements are dropped. An attr that redeclares a framework attribute
with a format (constraintlayout's android:translationX) is rejected: its format is dropped.
An <id name=".."/> element is written as <item type="id" .../>, the form aapt 10 reads.
A dimen given as a fraction (30%) is written as an <item> of format fraction.
A layout that names an id declared only in a later file (material) declares it itself: @+id/.
Usage: fix-aar-res.py AAR_DIR OUT"""
import os, re, shutil, sys

aars, out = sys.argv[1], sys.argv[2]
packages = []
for name in sorted(os.listdir(aars)):
    manifest = os.path.join(aars, name, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    res = os.path.join(aars, name, 'res')
    if os.path.isdir(res) and os.listdir(res):
        shutil.copytree(res, os.path.join(out, name))

macros = {}
macro_re = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
for dirpath, _, files in os.walk(out):
    for f in files:
        if f.endswith('.xml'):
            for m in macro_re.finditer(open(os.path.join(dirpath, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2)

for dirpath, _, files in os.walk(out):
    for f in files:
        if not f.endswith('.xml'):
            continue
        path = os.path.join(dirpath, f)
        text = open(path, encoding='utf-8').read()
        new = macro_re.sub('', text)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'(<attr [^>]*name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'(<attr )format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if os.path.basename(dirpath).startswith('layout'):
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)

print('\n'.join(packages))
