;; Keeps only parsed delta runs whose analysis time is at or after the PR-stats sliding-window
;; cutoff, flattens them into one observation per push and file, groups the observations by file
;; name and folds each group into a period row. A row is kept only when the file has gate findings,
;; is marked new at its earliest push, has positive fixed penalty points, or shows a penalty-point
;; change between its earliest and latest push. parsed-in-window, observations-for and
;; aggregate-from-observations run in that order, and aggregate-for-window chains them. The two
;; summarize functions take the same intermediate vectors and return diagnostic counts.
(ns ^{:doc "Aggregate per-push parsed delta runs into per-file period inputs for CH projection.

  The parser emits per-push rows with `:fixed-penalty-points`; this namespace folds
  in-window pushes into one row per file (period-start/end PP and summed fixed PP)."}
  ixravan.delta.daily-pr-impact.period-adapter
  (:require [clj-time.core :as tc]
            [ixravan.delta.statistics.trends :as trends]
            [evolutionary-metrics.trends.dates :as dates]))

(defn- push-in-window?
  "True when a delta run's `:analysis-time` falls inside the analysis sliding window.

  A **push** is one delta analysis run on a PR (one entry from `load-prs`, keyed by
  `:analysis-time`). In-window means on or after the cutoff; runs before the cutoff are
  excluded from period aggregation."
  [cutoff-date {:keys [analysis-time]}]
  ;; A push stamped exactly at the cutoff counts as in-window, because only strictly earlier times
  ;; are rejected.
  (not (tc/before? (dates/date-time-string->date analysis-time) cutoff-date)))

(defn- runs-in-window
  "Keep only pushes whose `:analysis-time` is within the PR-stats sliding window.

  Uses the same cutoff as `trends/within-window` — `project` `:sliding-window-for-pr-stats`
  (e.g. \"1 year\") measured back from `context` `:age-time-now`. CH projection therefore
  covers the same recent horizon as PR trend charts, not the full persisted PR history."
  [project context runs]
  (let [cutoff (trends/sliding-window-cutoff-date project context)]
    ;; filter is lazy; parsed-in-window realizes the result into a vector.
    (filter (partial push-in-window? cutoff) runs)))

;; Copies each run's analysis-time onto every file entry it holds, so a run with no files yields no
;; observations.
(defn- file-observations [parsed-runs]
  (for [{:keys [analysis-time files]} parsed-runs
        file files]
    {:analysis-time analysis-time
     :file file}))

;; Every group shares one file name, so taking :name from the last entry gives the group's id.
;; Period-start PP comes from the earliest push's old accumulated penalty and period-end PP from
;; the latest push's new one, each defaulting to 0.0. Fixed PP is summed, e.g. pushes with 1.5 and
;; 2.0 give 3.5.
(defn- aggregate-file-group [observations]
  ;; Sorting on the raw :analysis-time value decides which push marks period start and end; sort-by
  ;; is stable, so pushes with equal times keep their input order.
  (let [sorted (sort-by :analysis-time observations)
        first-file (:file (first sorted))
        last-file (:file (last sorted))
        fixed-pp (reduce + 0.0 (map (comp :fixed-penalty-points :file) sorted))]
    {:file-id (:name last-file)
     :current-penalty-points (or (:new-accumulated-penalty last-file) 0.0)
     :old-penalty-points (or (:old-accumulated-penalty first-file) 0.0)
     :new-file? (:new-file? first-file)
     :fixed-penalty-points fixed-pp}))

(defn- gate-findings-in-window?
  "True when at least one in-window push has QG-relevant negative gate findings."
  [observations]
  ;; some returns the first non-empty findings seq or nil, so a nil or empty observation list reads
  ;; as false.
  (some #(seq (:gate-findings (:file %)))
        observations))

(defn- new-file-at-period-start?
  "True when the file did not exist at period start (first in-window push)."
  [{:keys [new-file?]}]
  (boolean new-file?))

(defn- fixes-in-period?
  "True when the period has positive fixed PP (warnings fixed or improved)."
  [fixed-penalty-points]
  ;; The number? guard makes a nil value count as no fixes, and zero is not a fix either.
  (and (number? fixed-penalty-points)
       (pos? fixed-penalty-points)))

(defn- penalty-points-moved?
  "True when period-end PP differs from period-start PP."
  [{:keys [current-penalty-points old-penalty-points]}]
  ;; Example: old 3.0 and current 5.0 counts as moved. Rows built by aggregate-file-group always
  ;; carry numbers here because of their 0.0 defaults.
  (and (number? current-penalty-points)
       (number? old-penalty-points)
       (not= current-penalty-points old-penalty-points)))

(defn- relevant-for-projection?
  "True when a file should feed CH projection for the window.

  Include a file when any of these hold across its in-window pushes:

  - **Gate impact** — at least one push has non-empty `:gate-findings` (QG-relevant
    negative change on an enabled gate).
  - **New file** — the file did not exist at period start (`:new-file?` on the first push).
  - **Fixes in period** — positive `:fixed-penalty-points` (warnings fixed or
    improved; drives the realized counterfactual track).
  - **PP movement** — period-end `:current-penalty-points` differs from period-start
    `:old-penalty-points` (degradation, improvement, or other accumulated-PP change).

  Omit unchanged healthy files with no gate findings — they do not affect prevented-decline
  rollups and would only add noise to `prevented-projection` overlays."
  [observations aggregated]
  ;; or short-circuits in this order and returns the first truthy value, which may be a findings
  ;; seq rather than true.
  (or (gate-findings-in-window? observations)
      (new-file-at-period-start? aggregated)
      (fixes-in-period? (:fixed-penalty-points aggregated))
      (penalty-points-moved? aggregated)))

(defn- projection-file-row
  "Aggregate one file's in-window push observations into a period row, or nil when not gate-impacted."
  [file-observations]
  (let [aggregated (aggregate-file-group file-observations)]
    ;; Returning nil for irrelevant files lets keep in aggregate-file-groups drop them.
    (when (relevant-for-projection? file-observations aggregated)
      aggregated)))

(defn- aggregate-file-groups [observations]
  (->> observations
       ;; This grouping key is the value that later becomes :file-id, which summarize-period-files
       ;; relies on for its lookups.
       (group-by (comp :name :file))
       vals
       (keep projection-file-row)
       ;; Sorting by file-id makes the output order independent of the map order that group-by
       ;; produces.
       (sort-by :file-id)
       vec))

(defn parsed-in-window
  "Parsed delta runs whose `:analysis-time` falls inside the PR-stats sliding window."
  [project context parsed-runs]
  (vec (runs-in-window project context parsed-runs)))

(defn observations-for
  "Per-push file rows from in-window parsed runs."
  [parsed-in-window]
  (vec (file-observations parsed-in-window)))

(defn aggregate-from-observations
  "Collapse file observations into per-file period rows for `ch-projection-per-file`."
  [observations]
  {:files (aggregate-file-groups observations)})

(defn- period-file-has-gate-findings?
  [observations-by-file {:keys [file-id]}]
  ;; A file-id with no observations looks up nil and reads as having no gate findings.
  (gate-findings-in-window? (get observations-by-file file-id)))

(defn- count-period-files-with-gate-findings [observations-by-file period-files]
  (->> period-files
       (filter #(period-file-has-gate-findings? observations-by-file %))
       count))

(defn- period-file-has-unfixed-gate-issues?
  [observations-by-file {:keys [fixed-penalty-points] :as period-file}]
  (and (period-file-has-gate-findings? observations-by-file period-file)
       ;; Any positive fixed PP clears the unfixed flag, even when gate findings remain.
       (not (fixes-in-period? fixed-penalty-points))))

(defn- count-period-files-with-unfixed-gate-issues [observations-by-file period-files]
  (->> period-files
       (filter #(period-file-has-unfixed-gate-issues? observations-by-file %))
       count))

(defn summarize-window-input
  "Input counts for CH projection diagnostics."
  [parsed-in-window]
  ;; Pushes count even when they touched no files; each file counts once, however many pushes
  ;; touched it.
  (let [observations (observations-for parsed-in-window)]
    {:delta-pushes-in-window (count parsed-in-window)
     :files-touched-in-window (count (distinct (map (comp :name :file) observations)))}))

(defn summarize-period-files
  "Period-level counts for CH projection diagnostics."
  [observations period-files]
  ;; Keyed by file name, the same value aggregate-file-group writes as :file-id, so period rows
  ;; find their own observations.
  (let [observations-by-file (group-by (comp :name :file) observations)]
    {:files-in-projection (count period-files)
     :files-with-gate-findings (count-period-files-with-gate-findings observations-by-file period-files)
     :files-with-fixed-penalty-points (count (filter #(fixes-in-period? (:fixed-penalty-points %)) period-files))
     :total-fixed-penalty-points (reduce + 0.0 (map #(or (:fixed-penalty-points %) 0.0) period-files))
     :files-with-unfixed-gate-issues (count-period-files-with-unfixed-gate-issues observations-by-file period-files)
     :new-files-in-period (count (filter :new-file? period-files))}))

(defn aggregate-for-window
  "Collapse in-window pushes into per-file rows for `ch-projection-per-file`.

  **In-window pushes** — delta runs from `load-prs` whose `:analysis-time` is not before
  the sliding-window cutoff (`:sliding-window-for-pr-stats` vs `:age-time-now`). Each push
  can touch multiple files; aggregation folds all in-window pushes per file into one period
  row (first push → period-start PP, last push → period-end PP, fixed PP summed across pushes).

  **Why a window** — projections attach to the latest CH trend point and answer \"what did
  recent PR activity prevent?\" Reusing the PR-stats window keeps that answer aligned with
  the PR trends the user already configured, and avoids blending in stale pushes from years
  ago when delta detail may no longer be meaningful.

  `parsed-runs` — output of `parse-delta-results`."
  [project context parsed-runs]
  ;; Each step returns a vector, so the whole pipeline is realized before the result is returned.
  (-> (parsed-in-window project context parsed-runs)
      observations-for
      aggregate-from-observations))
