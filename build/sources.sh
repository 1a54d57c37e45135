#!/usr/bin/env bash
# Collects the sources that the compile steps read: src/main/java and stubs/src/main/java, less each path
# named in build/excluded-sources.txt (files that don't compile yet). Both kotlinc and javac
# compile target/src-included, a tree of links to the real files, and the Java classes protoc makes from
# src/main/proto.
set -euo pipefail
BASEDIR=${1:?basedir}
OUT=${2:?output dir}
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASEDIR"
grep -v '^\s*\(#\|$\)' build/excluded-sources.txt | sort -u > "$OUT.excluded" || true
for root in src/main/java stubs/src/main/java; do
  [ -d "$root" ] || continue
  find "$root" -type f \( -name '*.kt' -o -name '*.java' \) | sort
done | comm -23 - "$OUT.excluded" | while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/src/main/java/}
  mkdir -p "$OUT/$(dirname "$rel")"
  ln -s "$BASEDIR/$f" "$OUT/$rel"
done
[ -d src/main/proto ] && protoc --proto_path=src/main/proto --java_out="$OUT" src/main/proto/*.proto
echo "sources: $(find "$OUT" -type l | wc -l) included, $(wc -l < "$OUT.excluded") excluded"
