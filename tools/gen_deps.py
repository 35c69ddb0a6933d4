#!/usr/bin/env python3
"""Spike helper: turn closure.json into a Maven <dependencies> fragment.
AndroidX/Material/Volley: one entry each (type aar or jar) with exclusions * (the closure is flat).
Other jars: plain entries (Maven resolves their own transitives); Kotlin artifacts excluded (pinned in the pom)."""
import json, re, sys
rows = json.load(open(sys.argv[1]))
# optional: closure of main + test top-level artifacts; what is only in it gets <scope>test</scope>
main_ga = {(r['g'], r['a']) for r in rows}
if len(sys.argv) > 2:
    allrows = json.load(open(sys.argv[2]))
    vers = {(r['g'], r['a']): r['v'] for r in allrows}
    for r in rows: r['v'] = vers.get((r['g'], r['a']), r['v'])
    rows = rows + [dict(r, test=True) for r in allrows if (r['g'], r['a']) not in main_ga]
SKIP = {'org.jetbrains.kotlin', 'junit'}
out = []
for r in rows:
    g, a, v = r['g'], r['a'], r['v']
    if r['kmp_root'] or r['packaging'] in ('pom', 'missing') or g in SKIP: continue
    android = a.endswith('play-services') or re.match(r'^(androidx\.|com\.google\.android\.|com\.google\.firebase|com\.android\.volley|com\.appsflyer|com\.amazonaws|com\.github\.bumptech)', g)
    t = '<type>aar</type>' if r['packaging'] == 'aar' else ''
    ex = ('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>' if android else
          '<exclusions><exclusion><groupId>org.jetbrains.kotlin</groupId><artifactId>*</artifactId></exclusion></exclusions>')
    sc = '<scope>test</scope>' if r.get('test') else ''
    out.append((2 if sc else 0 if android else 1, g, a, f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{sc}{ex}</dependency>'))
for _, g, a, line in sorted(out):
    print(line)
