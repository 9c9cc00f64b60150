;; Parts of the system map that API handlers read; requests carry the system under `:system`.
(ns ixravan.features.api.core)

(defn api-analyses
  "Analyses of all projects: maps with `:project-id`, `:id`, `:status` and `:directory`."
  [system]
  (:analyses system))

(defn api-ff
  "Feature flags that are on."
  [system]
  (:ff system))
