#!/bin/sh
# Makes R.java for the app and every AAR, and the resource package that Robolectric loads.
# $1 unpacked AARs, $2 R.java output, $3 resource package, $4 framework-res.apk
set -e
top=$(cd "$(dirname "$0")/.." && pwd)
aars=$1; gen=$2; apk=$3; fw=$4
res="-S $top/src/main/res"
pkgs=""
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  # aapt v1 reads ids only as <item type="id">, not the newer <id> tag.
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' {} +
  res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  pkgs="$pkgs${pkgs:+:}$p"
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" $res \
  -I "$fw" -J "$gen" --extra-packages "$pkgs" -F "$apk"
cfg="$top/target/test-classes/com/android/tools"
mkdir -p "$cfg"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$apk" "$top/src/main/AndroidManifest.xml" > "$cfg/test_config.properties"
