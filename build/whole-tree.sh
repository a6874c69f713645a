#!/usr/bin/env bash
# Compiles the whole tree (every file of src/main/java and stubs/, whatever build.list says) and prints what is left:
# the compiler errors and the files they are in. The full log is target/whole-tree.log.
cd "$(dirname "$0")/.."
mkdir -p target
MAVEN_OPTS="${MAVEN_OPTS:--Xmx9g}" mvn -B -Pwhole-tree compile > target/whole-tree.log 2>&1
grep -E '^\[ERROR\] (file:|/.*\.java:\[)' target/whole-tree.log | sort -u > target/whole-tree-errors.txt
files=$(sed -E 's#^\[ERROR\] (file://)?##; s#.*/build-src/##; s#[:\[].*##' target/whole-tree-errors.txt | sort -u | wc -l)
echo "whole tree: $(wc -l < target/whole-tree-errors.txt) errors in $files files"
