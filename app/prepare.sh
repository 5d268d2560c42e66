#!/bin/bash
# Copies the sources to build (all of ../src/main/java less excluded-sources.txt) and runs Debian's aapt:
# R.java for the app and every package that imports R, and the resource apk Robolectric loads.
set -e
cd "$(dirname "$0")"
gen=target/generated-sources
rm -rf "$gen/src" "$gen/r"; mkdir -p "$gen/src" "$gen/r"
cp -a ../src/main/java/. "$gen/src/"
grep -v '^\s*\(#\|$\)' excluded-sources.txt | while read -r f; do rm -f "$gen/src/$f"; done
libs=../android-libs/target
res_args=(-S ../src/main/res)
for d in "$libs"/aar-res/*/res; do res_args+=(-S "$d"); done
packages="com.dl.zuimei.desktop.icon:com.sdk.payment:$(cat "$libs/aar-packages.txt")"
aapt package -f -m --auto-add-overlay -J "$gen/r" -M ../src/main/AndroidManifest.xml "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ --extra-packages "$packages"
