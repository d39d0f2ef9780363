#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes, or
# target/test-classes for the test-only ones) and makes R and the resource package with aapt.
set -euo pipefail
framework=$1
cd target
for kind in main test; do
  classes=classes; [ $kind = test ] && classes=test-classes
  mkdir -p $classes
  for aar in aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d $classes -x 'META-INF/*'
  done
done
res=() packages=()
for dir in aar/main/*/; do
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$package")
  # the androidx resources clash with the support library's attributes: only their R is made
  [[ $package == androidx.* || ! -d $dir/res ]] || res+=(-S "$dir/res")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
