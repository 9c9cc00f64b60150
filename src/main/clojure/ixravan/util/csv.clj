;; CSV files as maps.
(ns ixravan.util.csv
  (:require [clojure.data.csv :as data-csv]
            [clojure.java.io :as io]))

(defn slurp-csv
  "Rows of a CSV file as maps keyed by its header row (keywords)."
  [path]
  (with-open [reader (io/reader path)]
    (let [[header & rows] (data-csv/read-csv reader)]
      ;; mapv realises every row while with-open still holds the reader, since read-csv is lazy;
      ;; each row is zipped with the keywordised headers.
      (mapv #(zipmap (map keyword header) %) rows))))
