;; Weighted averages.
(ns ixravan.util.weighted-average)

(defn by-loc
  "Average of `:score` weighted by `:loc`, or nil when there are no lines of code."
  [items]
  ;; Example: scores 9.0 and 6.0 on 100 lines each give 1500 / 200.0 = 7.5; no items gives nil.
  (let [total-loc (reduce + (map :loc items))]
    (when (pos? total-loc)
      (/ (reduce + (map #(* (:score %) (:loc %)) items))
         (double total-loc)))))
