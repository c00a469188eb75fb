#!/bin/sh -e
# Builds the app into target/ and starts MainActivity under Robolectric through its test.
mkdir -p target && cd target
java -jar /usr/share/java/ivy.jar -ivy ../ivy.xml -retrieve 'lib/[artifact]-[revision].[ext]'
npm pack -q @capacitor/android@6.2.1 | xargs tar xzf
C=package/capacitor/src/main
for a in lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  if [ -d $d/res ]; then
    aapt2 compile --dir $d/res -o $d.zip; R="$R -R $d.zip"
    P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
aapt2 compile --dir $C/res -o cap.zip
aapt2 compile --dir ../src/main/res -o app.zip
awk '{sub(";","")} / class /{t=$5} / int /{n=$4; if(t=="style")gsub("_",".",n); print "pk.lorvenix.app:"t"/"n" = "$6}' ../src/main/java/pk/lorvenix/app/R.java > ids.txt
aapt2 link -I lib/android-all-*.jar --stable-ids ids.txt --manifest ../src/main/AndroidManifest.xml $R -R cap.zip -R app.zip --auto-add-overlay --java gen --extra-packages com.getcapacitor.android$P -A ../src/main/assets -A $C/assets -o res.apk
rm gen/pk/lorvenix/app/R.java
javac -nowarn -d classes -cp "classes:lib/*" $(find ../src $C/java gen -name '*.java')
java -cp "classes:../src/test/resources:lib/*" org.junit.runner.JUnitCore pk.lorvenix.app.MainActivityTest
