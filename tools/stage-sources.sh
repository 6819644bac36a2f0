#!/usr/bin/env bash
# Copies src/main/java into the staging folder, leaving out the files listed in tools/not-yet-compiling.txt
# (paths relative to src/main/java; blank lines and # comments ignored).
# Args: SRC_DIR LIST OUT_DIR
set -euo pipefail
src=$1 list=$2 out=$3
rm -rf "$out"; mkdir -p "$out"
cp -r "$src"/. "$out"/
{ grep -v '^\s*\(#\|$\)' "$list" || true; } | while read -r f; do rm -f "$out/$f"; done
