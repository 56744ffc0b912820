#!/usr/bin/env bash
# Fetches the library AARs, unpacks their classes.jar, res/ and manifest into target/aar/<name>/,
# then compiles the resources with aapt (build/aapt.sh). Run before `mvn test`.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B dependency:copy@unpack-aars
for aar in target/aar/*/*.aar; do
  dir=$(dirname "$aar")
  [ -f "$dir/classes.jar" ] || unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" >/dev/null 2>&1 || true
  # Debian's aapt (v1) reads ids only in the <item type="id"> form
  [ -d "$dir/res/values" ] && sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
  [ -f "$dir/classes.jar" ] || { echo "no classes.jar in $aar" >&2; exit 1; }
done
bash build/aapt.sh "$PWD/target"
