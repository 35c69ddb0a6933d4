#!/usr/bin/env python3
"""Spike helper (not part of the build): compute the Gradle-style (highest version wins)
closure of AndroidX/Material/Compose AAR dependencies, because Maven cannot resolve
them transitively (KMP '-android' artifacts are referenced without <type>aar</type>).
Fetches POMs with Maven itself (mvn dependency:resolve on a throwaway pom).
Prints a <dependencies> block: every AAR with type aar + exclusions *, jars plain."""
import os, re, subprocess, sys, tempfile, json
M2 = os.path.expanduser('~/.m2/repository')
ANDROIDISH = re.compile(r"^(androidx\.|com\.google\.android\.|com\.google\.firebase|com\.android\.volley|org\.jetbrains\.kotlinx|com\.appsflyer|com\.amazonaws|com\.github\.bumptech)")  # walked Gradle-style; other jars keep Maven's own transitive resolution

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

SUBST = {}
META = {}
def meta_versions(g, a):
    if (g, a) in META: return META[(g, a)]
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(f'''<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies><dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>[0,)</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency></dependencies></project>''')
    subprocess.run(['mvn', '-B', '-q', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    f = os.path.join(M2, g.replace('.', '/'), a, 'maven-metadata-central.xml')
    vs = re.findall(r'<version>([^<]+)</version>', open(f).read()) if os.path.exists(f) else []
    META[(g, a)] = vs
    return vs

def served(g, a, v):
    """version actually served for g:a nearest to v (same or higher first)."""
    if os.path.exists(pom_path(g, a, v)): return v
    if (g, a, v) in SUBST: return SUBST[(g, a, v)]
    fetch1([(g, a, v)])
    if os.path.exists(pom_path(g, a, v)): return v
    vs = [x for x in meta_versions(g, a) if not re.search(r'(alpha|beta|rc|dev)', x)]
    up = sorted([x for x in vs if vkey(x) > vkey(v)], key=vkey)
    down = sorted([x for x in vs if vkey(x) < vkey(v)], key=vkey, reverse=True)
    for cand in (up[:3] + down[:3]):
        fetch1([(g, a, cand)])
        if os.path.exists(pom_path(g, a, cand)):
            SUBST[(g, a, v)] = cand
            sys.stderr.write(f'SUBST {g}:{a} {v} -> {cand}\n')
            return cand
    SUBST[(g, a, v)] = None
    sys.stderr.write(f'NOT SERVED {g}:{a}:{v}\n')
    return None

def fetch(coords):
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not need: return
    fetch1(need)

def fetch1(need):
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in need)
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(f'''<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>''')
    r = subprocess.run(['mvn', '-B', '-q', 'dependency:resolve', '-Dmaven.artifact.threads=8'], cwd=d, capture_output=True, text=True)

def vkey(v):
    parts = re.split(r'[.-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((1, int(p), ''))
        else:
            m = re.match(r'([a-z]+)(\d*)', p)
            # alpha < beta < rc < final
            rank = {'alpha': -3, 'beta': -2, 'rc': -1}.get(m.group(1) if m else p, -4)
            out.append((0, rank, int(m.group(2) or 0) if m else 0))
    return out

def clean_version(v):
    if v is None: return None
    v = v.strip()
    m = re.match(r'^\[([^,\]]+)(,\s*([^\]]+))?\]$', v)
    if m: return m.group(1)
    m = re.match(r'^\[([^,]+),\s*\)$', v)
    if m: return m.group(1)
    return v

def parse(g, a, v):
    t = open(pom_path(g, a, v)).read()
    t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
    t_nodm = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', t, flags=re.S)
    pk = re.search(r'<packaging>(.*?)</packaging>', t_nodm)
    packaging = pk.group(1) if pk else 'jar'
    deps = []
    m = re.search(r'<dependencies>(.*)</dependencies>', t_nodm, re.S)
    if m:
        for dm in re.finditer(r'<dependency>(.*?)</dependency>', m.group(1), re.S):
            d = dm.group(1)
            f = lambda k: (re.search(rf'<{k}>\s*(.*?)\s*</{k}>', re.sub(r'<exclusions>.*?</exclusions>', '', d, flags=re.S)) or [None, None])[1]
            scope = f('scope') or 'compile'
            if scope in ('test', 'provided', 'system') or f('optional') == 'true': continue
            ver = clean_version((f('version') or '').replace('${project.version}', v))
            deps.append((f('groupId'), f('artifactId'), ver, f('type') or 'jar'))
    return packaging, deps

def main():
    tops = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
    sel = {}
    roots = []
    for parts in tops:
        g, a, v = parts[0].split(':')
        sel[(g, a)] = v; roots.append((g, a))
    info = {}
    changed = True
    while changed:
        changed = False
        # walk the graph from roots with the current selection
        seen = set(); frontier = list(roots); order = []
        while frontier:
            fetch([(g, a, sel[(g, a)]) for g, a in frontier if (g, a, sel[(g, a)]) not in info])
            nxt = []
            for g, a in frontier:
                if (g, a) in seen: continue
                seen.add((g, a)); order.append((g, a))
                v = sel[(g, a)]
                sv = served(g, a, v)
                if sv is None:
                    info[(g, a, v)] = ('missing', []); continue
                if sv != v:
                    v = sel[(g, a)] = sv
                if (g, a, v) not in info:
                    try: info[(g, a, v)] = parse(g, a, v)
                    except FileNotFoundError:
                        sys.stderr.write(f'missing pom {g}:{a}:{v}\n'); info[(g, a, v)] = ('missing', [])
                if not ANDROIDISH.match(g): continue  # plain jars: Maven resolves their own transitives
                for dg, da, dv, dt in info[(g, a, v)][1]:
                    if dv is None or dg is None: continue
                    k = (dg, da)
                    if k not in sel or vkey(dv) > vkey(sel[k]):
                        if k in sel and k in seen: changed = True
                        sel[k] = dv
                    nxt.append(k)
            frontier = nxt
    result = []
    for g, a in order:
        v = sel[(g, a)]
        packaging, deps = info[(g, a, v)]
        kmp_root = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _, _ in deps)
        result.append(dict(g=g, a=a, v=v, packaging=packaging, kmp_root=kmp_root))
    json.dump(result, open(sys.argv[2], 'w'), indent=1)
    for r in result:
        print(f"{r['g']}:{r['a']}:{r['v']}  {r['packaging']}{'  KMP-ROOT' if r['kmp_root'] else ''}")
main()
