;; Analyses of projects.
(ns ixravan.features.components.analysis)

(defn latest-successful-analysis
  "The project's successful analysis with the highest id, or nil."
  [analyses project-id]
  ;; Status must be the keyword :success; ascending ids make last the highest, and no match gives
  ;; nil.
  (->> analyses
       (filter #(and (= project-id (:project-id %))
                     (= :success (:status %))))
       (sort-by :id)
       last))
