#!/bin/bash
# Regenerates excluded-sources.txt: builds, and leaves out every source file that javac or kotlinc fails on,
# round by round, until the build compiles. Prints the files it left out.
# Usage (from the project root): build/green.sh   (BD=<build dir>, default target)
cd "$(dirname "$0")/.."
bd=${BD:-$PWD/target}
for i in $(seq 1 60); do
  mvn -B -o compile -DbuildDir=$bd > $bd.green.log 2>&1 && { echo "green after $i round(s)"; exit 0; }
  grep -oE "(\[ERROR\] |e: file://)$bd/staged-src/[^:]+\.(java|kt)" $bd.green.log | sed -E "s#.*staged-src/##" | sort -u > $bd.green-bad.txt
  if [ ! -s $bd.green-bad.txt ]; then echo "build fails without file errors:"; grep -E 'ERROR|error:' $bd.green.log | head -20; exit 1; fi
  while read f; do
    if [ -f "src/main/java/$f" ]; then echo "$f"; else echo "stubs/android/$f"; fi
  done < $bd.green-bad.txt >> excluded-sources.txt
  echo "round $i: left out $(wc -l < $bd.green-bad.txt) file(s)"
done
echo "not green after 60 rounds"; exit 1
