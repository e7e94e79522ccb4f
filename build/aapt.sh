#!/usr/bin/env bash
# Puts the classes of the AARs copied to target/aars on the class path (androidx.test's in the test
# classes) and builds the resources with Debian's aapt: the app's res and a copy of each AAR's res,
# rewritten as ../shared/BUILD-NOTES.md lists so that aapt 1 reads it. Writes target/norvario.ap_ and
# the libraries' R classes; the app's R stays src/main/java/com/norvario/R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars res=target/aar-res gen=target/generated-sources/aapt
rm -rf $res $gen
mkdir -p $res $gen target/classes target/test-classes
args=() pkgs=()
for a in $aars/*.aar; do
  n=$(basename $a .aar) d=$aars/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] || continue
  case $n in monitor-*) unzip -qo $d/classes.jar -d target/test-classes; continue ;; esac
  unzip -qo $d/classes.jar -d target/classes
  pkgs+=($(perl -ne 'print "$1\n" if /package="([^"]+)"/' $d/AndroidManifest.xml | head -1))
  [ -d $d/res ] || continue
  cp -r $d/res $res/$n
  args+=(-S $res/$n)
done
# 1. aapt's framework-res.apk lacks the attributes of API 31 and up.
find $res -mindepth 2 -maxdepth 2 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
# 2. material's macros, inlined.
macros=$(find $res -path '*/values*' -name '*.xml' -exec perl -0ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' {} +)
find $res -name '*.xml' -print0 | MACROS="$macros" xargs -0 perl -0pi -e '
  BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS} }
  s/\@macro\/([\w.]+)/$m{$1}/g; s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
  s/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g;
  s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
  s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
  s/"\@id\//"\@+id\//g if $ARGV !~ m{/values[^/]*/};'
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $gen -F target/norvario.ap_
rm $gen/com/norvario/R.java
