#!/bin/sh
# Run by the build (generate-sources): puts each AAR's classes on the class path (Robolectric's own
# test AARs on the test class path) and has Debian's aapt make R for the app and every AAR package,
# and the resource package that Robolectric reads.
set -e
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res= pkgs=
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  case $a in */androidx.test*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $out
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
  -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
# Manifest.java is the project's own (src/main/java/com/quatavel/sign).
rm -f $t/generated-sources/r/com/quatavel/sign/Manifest.java
