;; Reading Code Health scores from full-scan rows.
(ns ixravan.code-health.queries)

(defn valid-score?
  "True for a Code Health score on the 1.0–10.0 scale."
  [score]
  ;; number? rejects the nil left by a missing or unparseable cell; both bounds are inclusive, so
  ;; 10.0 passes and 10.5 fails.
  (and (number? score)
       (<= 1.0 score 10.0)))

(defn full-scan->valid-samples
  "Full-scan CSV rows as `{:name :now :loc-now}` samples, keeping rows with a valid score."
  [rows]
  (->> rows
       ;; some-> keeps a missing cell nil rather than parsing it.
       (map (fn [{:keys [name code-health loc]}]
              {:name name
               :now (some-> code-health parse-double)
               :loc-now (some-> loc parse-long)}))
       (filterv (comp valid-score? :now))))
