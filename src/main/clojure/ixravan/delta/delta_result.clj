;; Change-type classification and file naming shared by the delta readers.
(ns ixravan.delta.delta-result
  (:require [evolutionary-metrics.mining.file-patterns :as file-patterns]))

;; Holds both string and keyword forms, like `negative-changes?` in parse-delta-results.
(def positive-changes?
  #{"fixed" :fixed
    "improved" :improved})

(defn descope
  "Strip the repo scope from a file name: `repo/path` → `path`."
  [name]
  (second (file-patterns/de-scope name)))
