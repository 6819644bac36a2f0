#!/usr/bin/env bash
# Unzips each AAR and merges its classes.jar (and libs/*.jar) into one classes folder.
# Args: AAR_DIR OUT_DIR CLASSES_DIR
set -euo pipefail
aar_dir=$1 out_dir=$2 classes_dir=$3
mkdir -p "$out_dir" "$classes_dir"
shopt -s nullglob
for aar in "$aar_dir"/*.aar; do
  dest="$out_dir/$(basename "$aar" .aar)"
  [[ -f $dest/.stamp && $dest/.stamp -nt $aar ]] && continue
  rm -rf "$dest"; mkdir -p "$dest"
  unzip -qo "$aar" -d "$dest"
  touch "$dest/.stamp"
done
for jar in "$out_dir"/*/classes.jar "$out_dir"/*/libs/*.jar; do
  unzip -qo "$jar" -d "$classes_dir"
done
rm -f "$classes_dir"/module-info.class "$classes_dir"/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA}
