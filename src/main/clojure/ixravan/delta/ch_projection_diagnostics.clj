(ns ^{:doc "Diagnostics for CH projection window artifacts.

  Pure summaries attached to `ch_projection_window.json` when projections succeed."}
  ixravan.delta.ch-projection-diagnostics
  (:require [ixravan.delta.daily-pr-impact.period-adapter :as period-adapter]
            [ixravan.delta.statistics.trends :as trends]
            [ixravan.public-results.prevented-ch-projection :as prevented]))

;; Times are written as ISO-8601 strings so the artifact stays plain JSON.
(defn build-window-metadata
  "Sliding-window bounds for the CH projection artifact."
  [project context]
  {:sliding-window (:sliding-window-for-pr-stats project)
   :window-start (str (trends/sliding-window-cutoff-date project context))
   :window-end (str (:age-time-now context))})

(defn- projection-gap
  [measured projection-track]
  (when measured (some-> (get-in projection-track [:codebase :average-code-health]) (- measured))))

(defn- summarize-rollup
  [{:keys [file-samples prevention-input per-file-output projections]}]
  ;; Gaps are projection minus measured CH: negative on the realized track when fixes were
  ;; delivered, positive on the potential track when ignored issues let code degrade.
  (let [measured (prevented/measured-codebase-ch file-samples)]
    (merge {:full-scan-files (count file-samples)
            :per-file-results (count (:files per-file-output))
            :measured-codebase-ch measured
            :realized-gap (projection-gap measured (:realized projections))
            :potential-gap (projection-gap measured (:potential projections))}
           (prevented/overlay-match-summary file-samples prevention-input))))

(defn build-diagnostics
  "Build the `:diagnostics` map for `ch_projection_window.json`.

  `pipeline` carries parsed runs, period rows, rollup inputs, and projections."
  [{:keys [parsed-in-window observations period-input] :as pipeline}]
  (merge (period-adapter/summarize-window-input parsed-in-window)
         (period-adapter/summarize-period-files observations (:files period-input))
         (summarize-rollup pipeline)))
