;; Feature flags: a set of the flags that are on, or a map of flag to on/off.
(ns ixravan.features.components.ff)

(defn on? [ff flag]
  (boolean (get ff flag)))
