;; Key conversions for JSON bodies.
(ns ixravan.util.json-conversions
  (:require [clojure.string :as str]
            [clojure.walk :as walk]))

(defn- camel-key [k]
  (if (keyword? k)
    ;; Each hyphen followed by a word character becomes that character upper-cased; non-keyword
    ;; keys such as strings pass through.
    (keyword (str/replace (name k) #"-(\w)" #(str/upper-case (second %))))
    k))

(defn ->camel
  "Convert kebab-case keyword keys to camelCase at every level: `:file-id` → `:fileId`."
  [x]
  (walk/postwalk #(if (map? %) (update-keys % camel-key) %) x))
