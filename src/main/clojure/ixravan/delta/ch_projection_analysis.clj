(ns ^{:doc "Single entry point for prevented-decline CH projections from PR delta history.

  `ch-projection-window` loads closed PR deltas, parses, aggregates by sliding window,
  computes per-file counterfactual CH, and rolls up to codebase projections."}
  ixravan.delta.ch-projection-analysis
  (:require [clojure.data.json :as json]
            [clojure.java.io :as io]
            [ixravan.analysis.paths :as paths]
            [ixravan.code-health.queries :as code-health-queries]
            [ixravan.delta.ch-projection-diagnostics :as diagnostics]
            [ixravan.delta.daily-pr-impact.parse-delta-results :as parse-delta-results]
            [ixravan.delta.daily-pr-impact.period-adapter :as period-adapter]
            [ixravan.public-results.ch-projection-per-file :as ch-projection-per-file]
            [ixravan.public-results.prevented-ch-projection :as prevented-ch-projection]
            [ixravan.util.csv :as csv]
            [taoensso.timbre :as log]))

;; The pipeline is one map that each step extends: project and context, in-window runs,
;; observations and period rows, then per-file output, rollup inputs and projections.
(defn ch-projection-enabled?
  "True when prevented-decline CH projections should be computed and merged."
  [project]
  (boolean (:ch-projection-enabled? project)))

(defn read-projection-window
  "Return persisted CH projection results when the current analysis produced them."
  [{:keys [analysis-path-fn]}]
  (let [file (io/file (analysis-path-fn "ch_projection_window.json"))]
    (when (.exists file) (json/read-str (slurp file) :key-fn keyword))))

(defn- open-pr? [open-prs {:keys [repo repo-id external-review-id]}]
  (some #(and (= external-review-id (:external-review-id %))
              (or (and repo (= repo (:repo %))) (and repo-id (= repo-id (:repo-id %)))))
        open-prs))

(defn- closed-delta-runs
  "Flatten delta runs from closed PRs only (open PRs excluded)."
  [open-prs pr-groups]
  ;; Each group holds one PR's runs; an export envelope is looked into for the PR identity.
  (for [runs pr-groups
        run runs :when (not (open-pr? open-prs (:result run run)))]
    run))

(defn- prevention-input
  "Map per-file CH projection output to prevented-projection input."
  [{:keys [files]}]
  ;; `:current-code-health` is measured, not a counterfactual, so it is not overlaid.
  {:files (mapv #(select-keys % [:file-id :realized :potential]) files)})

;; nil when the analysis has no full-scan CSV.
(defn- load-full-scan-samples [context]
  (let [full-scan-path ((:analysis-path-fn context) paths/full-scan-code-health-csv)]
    (when (.exists (io/file full-scan-path))
      (code-health-queries/full-scan->valid-samples (csv/slurp-csv full-scan-path)))))

;; The artifact: window bounds, codebase projections per track and their diagnostics.
(defn- projection-window-result [{:keys [project context projections] :as pipeline}]
  {:window (diagnostics/build-window-metadata project context)
   :projections projections
   :diagnostics (diagnostics/build-diagnostics pipeline)})

;; Each public period-adapter step is kept in the pipeline, since the diagnostics count from
;; the intermediate vectors as well as from the period rows.
(defn- window-pipeline
  "In-window parsed runs, observations, and period rows for CH projection."
  [project context parsed-runs]
  (let [parsed-in-window (period-adapter/parsed-in-window project context parsed-runs)
        observations (period-adapter/observations-for parsed-in-window)]
    {:project project
     :context context
     :parsed-in-window parsed-in-window
     :observations observations
     :period-input (period-adapter/aggregate-from-observations observations)}))

(defn- rollup-pipeline
  "Attach rollup inputs and projections to the in-window pipeline context."
  [pipeline per-file-output]
  ;; The full-scan rows serve both projections and diagnostics; without them, no :projections.
  (let [input (prevention-input per-file-output)
        file-samples (load-full-scan-samples (:context pipeline))]
    (cond-> (assoc pipeline
                   :per-file-output per-file-output
                   :prevention-input input
                   :file-samples file-samples)
      file-samples (assoc :projections
                          (prevented-ch-projection/prevented-projection-from-samples
                           file-samples input)))))


(defn- projections-for-period
  "Per-file CH and codebase rollups when period input has gate-impacted files."
  [{:keys [period-input] :as pipeline}]
  (when (seq (:files period-input))
    (rollup-pipeline pipeline (ch-projection-per-file/ch-projection-per-file period-input))))

;; Logs why the projection was skipped and returns nil, which each caller returns in turn as
;; "no projection".
(defn- skip-projection [message]
  (log/info "CH projection skipped:" message)
  nil)

;; Tells an empty window apart from a missing full-scan CSV, for the log.
(defn- projection-window-from-pipeline
  "Return projection window results for a built pipeline, or nil when prerequisites are missing."
  [context pipeline]
  (let [rolled-up (projections-for-period pipeline)]
    (cond
      (nil? rolled-up)
      (skip-projection "no gate-impacted files in the sliding window")
      (nil? (:projections rolled-up))
      (skip-projection (str "no full-scan CSV at "
                            ((:analysis-path-fn context) paths/full-scan-code-health-csv)))
      :else
      (projection-window-result rolled-up))))

(defn ch-projection-window
  "Load closed PR deltas → parse → period aggregate → per-file CH → codebase rollups.

  Returns nil when the feature flag is off, delta storage is absent, there are no
  gate-impacted files in the window, or the full-scan CSV is missing."
  [project context delta-storage]
  ;; `delta-storage` holds `:open-prs` (PR identities) and `:pr-groups` (per-PR raw delta runs).
  (cond
    (not (ch-projection-enabled? project))
    (skip-projection "disabled for the project")

    (nil? delta-storage)
    (skip-projection "no delta storage")

    :else
    (let [{:keys [open-prs pr-groups]} delta-storage
          parsed-runs (parse-delta-results/parse-delta-results
                       (closed-delta-runs open-prs pr-groups))]
      (projection-window-from-pipeline context (window-pipeline project context parsed-runs)))))

(defn- persist-json-for
  [{:keys [analysis-path-fn] :as _context} results destination-file-name]
  (spit (analysis-path-fn destination-file-name) (json/write-str results)))

(defn analyse-ch-projection-with-window-results
  "Compute and persist `ch_projection_window.json` when projections are available."
  [project context delta-storage]
  (when-let [results (ch-projection-window project context delta-storage)]
    (persist-json-for context results "ch_projection_window.json")
    results))
