;; Builds two counterfactual codebase Code Health figures by overlaying per-file prevention scores
;; onto the full-scan inventory. prevented-projection reads the full-scan CSV through the context's
;; path function and turns its rows into samples. prevented-projection-from-samples then indexes
;; the prevention files by id, patches `:now` once per track and takes a LOC-weighted average of
;; each patched inventory. Name matching tries the raw full-scan name first and then its descoped
;; form. overlay-match-summary reuses that matching to report how many prevention ids found a row.
(ns ^{:doc "Counterfactual Code Health projections for prevented decline.

  ## Tracks

  Each gate-impacted file carries two counterfactual scores (from
  `ch-projection-per-file`):

  - **`:realized`** \u2014 what Code Health would be if warnings fixed in PRs had not
    been fixed (`CH(newPP + sum(fixed PP))`). Typically below measured actual CH
    when fixes were delivered.
  - **`:potential`** \u2014 ideal CH if all gate issues had been fixed
    (`CH(min(oldPP, newPP))`; `10.0` for new files). Can exceed measured
    full-scan CH when ignored issues let code degrade below the ideal.

  Neither track is measured health \u2014 actual CH lives in the existing CH trend.

  ## Usage

  Overlays per-file `:realized` / `:potential` onto the full-scan inventory
  (patching `:now` for gate-impacted files only), then recomputes LOC-weighted
  codebase averages per track. The result is merged into the CH trend at the
  latest sample as separate projection series \u2014 not a third `:current` track.
  See `create-public-analysis-results` for trend wiring."}
  ixravan.public-results.prevented-ch-projection
  (:require [clojure.java.io :as io]
            [ixravan.analysis.paths :as paths]
            [ixravan.code-health.queries :as code-health-queries]
            [ixravan.delta.delta-result :as delta-result]
            [ixravan.util.csv :as csv]
            [ixravan.util.weighted-average :as weighted-average]))

(defn- overlays-by-file-id
  "Map file id → counterfactual CH scores for all files in the prevention input."
  [files]
  ;; If two prevention entries share a file id, the later one wins, because `into` replaces earlier
  ;; keys.
  (into {}
        (map (fn [{:keys [file-id realized potential]}]
               [file-id {:realized realized
                         :potential potential}])
             files)))

(defn- overlay-scores-for
  "Match prevention file ids to full-scan rows.

  Delta parse descopes `:name` to a file id (`repo/path` → `path`). Full-scan
  CSV keeps repo-scoped entity names, so try both the raw name and descoped form."
  [overlays-by-file-id full-scan-name]
  ;; The exact name is tried first, so descoping runs only on a miss; `some->` keeps a nil name
  ;; from reaching `descope`.
  (or (get overlays-by-file-id full-scan-name)
      (when-let [descoped (some-> full-scan-name delta-result/descope)]
        (get overlays-by-file-id descoped))))

(defn- patch-full-scan
  "Return a copy of `file-samples` with `:now` replaced for one counterfactual track.

  `score-key` is `:realized` or `:potential`. Unlisted files keep their baseline
  `:now` from the full scan."
  [file-samples score-key overlays-by-file-id]
  (mapv (fn [{:keys [name] :as row}]
          (if-let [scores (overlay-scores-for overlays-by-file-id name)]
            ;; Only `:now` changes. `:loc-now` keeps the full-scan size, so a patched file keeps
            ;; its baseline weight in the average.
            (assoc row :now (get scores score-key))
            row))
        file-samples))

(defn- scores-with-loc
  "Full-scan rows as `{:score :loc}` pairs, skipping invalid CH values."
  [file-samples]
  ;; Rows lacking a LOC count or holding an invalid score are dropped before weighting, so they add
  ;; neither score nor weight.
  (filter (fn [{:keys [score loc]}]
            (and loc (code-health-queries/valid-score? score)))
          ;; Renames `:now`/`:loc-now` to the `:score`/`:loc` keys consumed by the weighted
          ;; average.
          (map (fn [{:keys [now loc-now]}]
                 {:score now
                  :loc loc-now})
               file-samples)))

(defn- codebase-average-code-health
  "LOC-weighted average CH across all full-scan files."
  [file-samples]
  (weighted-average/by-loc (scores-with-loc file-samples)))

(defn measured-codebase-ch
  "LOC-weighted measured CH from full-scan rows (rollup baseline without overlays)."
  [file-samples]
  (codebase-average-code-health file-samples))

(defn- file-id-matches-full-scan?
  "True when `file-id` matches a full-scan row name (repo-scoped or descoped)."
  [file-id full-scan-name]
  ;; Reuses the overlay lookup with a one-entry map. The score values are never read; any non-nil
  ;; map makes a match truthy.
  (boolean (overlay-scores-for {file-id {:realized 0.0 :potential 0.0}}
                               full-scan-name)))

(defn overlay-match-summary
  "Count prevention file ids that match a full-scan inventory row.

  Returns `:overlay-matched-files`, `:overlay-unmatched-files`, and up to 10
  `:unmatched-file-ids` for debugging name mismatches."
  [file-samples {:keys [files]}]
  (let [{:keys [matched unmatched]}
        (reduce (fn [acc {:keys [file-id]}]
                  ;; Each file id scans every full-scan row, so cost grows with the number of
                  ;; prevention files times the number of rows.
                  (if (some #(file-id-matches-full-scan? file-id (:name %))
                            file-samples)
                    ;; The seeded accumulator already holds 0 and [], so `fnil` only matters if
                    ;; those keys were absent.
                    (update acc :matched (fnil inc 0))
                    (update acc :unmatched (fnil conj []) file-id)))
                {:matched 0 :unmatched []}
                files)]
    {:overlay-matched-files matched
     :overlay-unmatched-files (count unmatched)
     :unmatched-file-ids (vec (take 10 unmatched))}))

(defn- codebase-projection-for-track
  [file-samples score-key overlays-by-file-id]
  {:average-code-health
   (codebase-average-code-health
    (patch-full-scan file-samples score-key overlays-by-file-id))})

(defn prevented-projection-from-samples
  "Build counterfactual projections from pre-loaded full-scan rows.

  `file-samples` — same shape as `code-health-queries/full-scan->valid-samples`
  (`:name`, `:now`, `:loc-now`).

  `prevention-input` shape:

      {:files [{:file-id \"a.c\"
                :realized  8.545379580978913
                :potential 10.0}]}

  File ids are descoped delta paths. Full-scan `:name` values may be repo-scoped;
  both forms are matched when applying overlays."
  [file-samples {:keys [files]}]
  ;; The overlay map is built once and shared, while each track patches its own copy of the rows,
  ;; so the two averages are independent. Example: a.c has 100 LOC and realized 8.0, and b.c has
  ;; 300 LOC at 6.0 with no overlay. The realized average is (100·8 + 300·6) / 400 = 6.5.
  (let [overlays (overlays-by-file-id files)]
    {:realized {:codebase (codebase-projection-for-track file-samples :realized overlays)}
     :potential {:codebase (codebase-projection-for-track file-samples :potential overlays)}}))

(defn prevented-projection
  "Build counterfactual projections from analysis artifacts.

  Returns `nil` when the full-scan CSV is absent. See
  `prevented-projection-from-samples` for the testable entry point."
  [context prevention-input]
  (let [{:keys [analysis-path-fn]} context
        full-scan-path   (analysis-path-fn paths/full-scan-code-health-csv)]
    ;; An absent CSV yields nil rather than projections built from an empty inventory.
    (when (.exists (io/file full-scan-path))
      ;; `full-scan->valid-samples` supplies the `:name`/`:now`/`:loc-now` rows that the patching
      ;; and averaging steps expect.
      (let [file-samples (code-health-queries/full-scan->valid-samples
                          (csv/slurp-csv full-scan-path))]
        (prevented-projection-from-samples file-samples
                                          prevention-input)))))
