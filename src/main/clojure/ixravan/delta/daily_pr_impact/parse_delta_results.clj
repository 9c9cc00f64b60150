;; Turns raw delta runs into compact run maps that downstream daily PR impact code reads. Each
;; input is unwrapped from its export envelope, checked by version and file rows, and then each
;; file row is reduced to scores, penalty totals, a slim review and its gate findings. Old-side
;; penalty totals are attached only to files that already existed. Nothing is shared between calls,
;; so runs can be parsed in any order.
(ns ^{:doc "Parse raw PR delta JSON into a minimal normalized run map.

  Accepts a v3 delta run or a job export (`{:result ...}`). Legacy payloads and
  runs without `:file-results` are filtered out (`nil`).

  Gate findings include only negative change details with non-empty `:qg-fail`
  where at least one failed gate is enabled on the file (`:enabled-gates`).

  Per file, also emits derived `:new-accumulated-penalty` / `:old-accumulated-penalty`
  (via `merge-penalties`), scalar `:fixed-penalty-points` from fixed/improved findings,
  and a finding-level slim `:review` slice for prevented degradation wiring."}
  ixravan.delta.daily-pr-impact.parse-delta-results
  (:require [ixravan.delta.delta-result :as delta-result]
            [evolutionary-metrics.mining.file-patterns :as file-patterns]
            [hotspots-x-ray.recommendations.code-health.scoring :as scoring]
            [taoensso.timbre :as log]))

;; Holds both string and keyword forms, so a change type matches whether JSON keys and values were
;; keywordized or not.
(def ^:private negative-changes?
  #{"introduced" :introduced
    :degraded "degraded"})

(defn- ensure-vec
  "Normalize a value or collection to a (possibly empty) vector."
  [x]
  (cond
    ;; Nil becomes empty so the `for` in `extract-gate-findings` yields no rows rather than
    ;; failing.
    (nil? x) []
    (vector? x) x
    :else [x]))

(defn- unwrap-export
  "Unwrap a delta job export map to the inner delta run."
  [raw]
  (if (contains? raw :result)
    (:result raw)
    raw))

(defn- legacy-version?
  "True when the delta payload predates v3 `:file-results`."
  [{:keys [version]}]
  ;; Versions compare as strings, character by character: "2.9" is legacy and "3.1" is not, and a
  ;; missing version counts as "0", so it is legacy.
  (neg? (compare (or version "0") "3.0")))

(defn- missing-file-results?
  "True when the run has no `:file-results` rows to parse."
  [run]
  (not (seq (:file-results run))))

(defn- log-legacy-skip
  "Warn when a legacy delta payload is filtered out (unlikely in practice)."
  [{:keys [id external-review-id version]}]
  (log/warnf "Daily PR impact: skipping legacy delta run %s (PR %s, version %s)"
             id external-review-id version))

(defn- descope-name
  "Strip repo scope prefix from a delta file name."
  [name]
  (when name
    (second (file-patterns/de-scope name))))

(defn- change-level-for
  "Annotation level from finding and detail change types (mirrors gate relevance)."
  [finding-change-type detail-change-type]
  ;; A negative detail gives :warning under a negative finding and :notice otherwise; any other
  ;; detail type except the string "unchanged" gives :improvement, and "unchanged" gives nil.
  (if (negative-changes? detail-change-type)
    (if (negative-changes? finding-change-type)
      :warning
      :notice)
    (when-not (= "unchanged" detail-change-type)
      :improvement)))

(defn- qg-related?
  "True when a change detail can affect PR quality-gate outcome for this file."
  [enabled-gates finding change-detail]
  ;; With no enabled-gates map, every detail counts as gate-related.
  (or (not enabled-gates)
      (case (change-level-for (:change-type finding)
                              (:change-type change-detail))
        nil false
        :warning (some enabled-gates (concat (map keyword (:qg-fail change-detail))
                                             (:qg-fail change-detail)))
        :improvement (not-every? false? (vals enabled-gates))
        :notice (some enabled-gates (concat (map keyword (:qg-fail change-detail))
                                            (:qg-fail change-detail))))))

(defn- qg-failures?
  "True when the change detail lists at least one failed quality gate.

  Example change-detail from delta JSON (`review[].change-details[]`):
  {\"change-type\": \"introduced\",
   \"locations\": [{\"function\": \"distance\"}],
   \"qg-fail\": [\"advisory-health-rules\"]}"
  [change-detail]
  (seq (:qg-fail change-detail)))

(defn- gate-finding-detail?
  "True when a change detail should appear in `:gate-findings` for a file."
  [enabled-gates finding change-detail]
  ;; Only negative details pass here, so the :improvement branch of `qg-related?` is never the
  ;; deciding case for gate findings.
  (and (negative-changes? (:change-type change-detail))
       (qg-failures? change-detail)
       (qg-related? enabled-gates finding change-detail)))

(defn- degraded?
  [{:keys [score old-score]}]
  (and (number? score)
       (number? old-score)
       ;; Both scores must be numbers; a file with only a new score is never degraded.
       (< score old-score)))

(defn- new-file?
  [{:keys [score old-score]}]
  (and score
       (not old-score)))

(defn- extract-gate-findings
  "QG-relevant negative findings for one `:file-results` row."
  [{:keys [review enabled-gates] :as _file-result}]
  ;; Emits one row per location, so a detail with two locations yields two rows and a detail with
  ;; no locations yields none.
  (vec
   (for [{:keys [category] :as finding} review
         change-detail (ensure-vec (:change-details finding))
         :when (gate-finding-detail? enabled-gates finding change-detail)
         {:keys [function]} (ensure-vec (:locations change-detail))]
     {:category category
      :function function
      :change-type (:change-type change-detail)
      :qg-fail (vec (:qg-fail change-detail))})))

(defn- accumulated-penalty-for
  "Total penalty points for one `:penalties` side (`:new` or `:old`)."
  [penalties-side]
  ;; A missing side gives nil instead of calling merge-penalties.
  (-> (some-> penalties-side scoring/merge-penalties)
      :accumulated-penalty))

(defn- slim-review-finding
  "Finding-level review row — category and change-type only."
  [{:keys [category change-type]}]
  {:category category
   :change-type change-type})

(defn- slim-review
  "Strip descriptions, thresholds, and change-details from `:review`."
  [review]
  (mapv slim-review-finding review))

(defn- fixed-pp-from-finding
  "PP restored in the realized track for one fixed or improved finding."
  [{:keys [change-type old-pp new-pp]}]
  (when (delta-result/positive-changes? change-type)
    (cond
      ;; A fixed finding restores all of its old PP; an improved one restores the drop, e.g. old
      ;; 5.0 and new 2.0 give 3.0.
      (= "fixed" change-type) (when (number? old-pp) old-pp)
      (= "improved" change-type) (when (and (number? old-pp) (number? new-pp))
                                   (- old-pp new-pp))
      :else nil)))

(defn- fixed-penalty-points-for
  "Sum of fixed/improved finding PP on one push (0.0 when none)."
  [review]
  ;; keep drops nils from non-positive or non-numeric findings, and the 0.0 seed keeps the sum a
  ;; float when nothing matches.
  (reduce + 0.0 (keep fixed-pp-from-finding review)))

(defn- parse-file-result
  "Normalize one `:file-results` row."
  [file-result]
  (let [{:keys [name score old-score hotspot? enabled-gates penalties review]} file-result
        parsed-file {:new-file? (new-file? file-result)
                     :degraded? (degraded? file-result)
                     :name (descope-name name)
                     :review (slim-review review)
                     :new-accumulated-penalty (accumulated-penalty-for (:new penalties))
                     :score score
                     :enabled-gates enabled-gates
                     :old-score old-score
                     :hotspot? (boolean hotspot?)
                     :fixed-penalty-points (fixed-penalty-points-for review)
                     :gate-findings (extract-gate-findings file-result)
                     :raw-name name}]
    ;; New files have no old side, so they get no :old-accumulated-penalty key at all.
    (if (new-file? file-result)
      parsed-file
      (assoc parsed-file :old-accumulated-penalty (accumulated-penalty-for (:old penalties))))))

(defn- parse-run
  "Build the normalized run map from a v3 delta run."
  [{:keys [id external-review-id repo authors analysis-time file-results]}]
  {:id id
   :external-review-id external-review-id
   :repo repo
   :authors (vec authors)
   :analysis-time analysis-time
   :files (mapv parse-file-result file-results)})

(defn parse-delta-result
  "Parse one raw delta run or job export map into a normalized run, or nil when filtered."
  [raw]
  (let [run (unwrap-export raw)]
    (cond
      ;; The version check runs first, so a legacy run is logged even when it also lacks file rows,
      ;; while a v3 run without rows is dropped silently.
      (legacy-version? run)
      (do (log-legacy-skip run)
          nil)

      (missing-file-results? run)
      nil

      :else
      (parse-run run))))

(defn parse-delta-results
  "Parse a seq of raw delta runs; drops filtered (nil) results."
  [raw-runs]
  (->> raw-runs
       ;; keep removes the nil results of filtered runs while keeping input order.
       (keep parse-delta-result)
       vec))
