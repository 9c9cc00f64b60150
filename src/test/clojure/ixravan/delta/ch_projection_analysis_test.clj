;; Runs the whole projection pipeline over temporary analysis directories: one case where every
;; prerequisite holds and the artifact is written and read back, and four where one is missing and
;; nothing is written. Fixtures are built fresh for each call, so every case gets its own empty
;; directory.
(ns ixravan.delta.ch-projection-analysis-test
  (:require [clj-time.core :as tc]
            [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [ixravan.delta.ch-projection-analysis :as analysis])
  (:import (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(def ^:private project {:ch-projection-enabled? true :sliding-window-for-pr-stats "1 year"})

;; Each call makes a new temp directory, so no case sees a file another wrote; when csv is given,
;; the full-scan file is written under the name paths defines.
(defn- context [& [csv]]
  (let [dir (str (Files/createTempDirectory "analysis" (make-array FileAttribute 0)))]
    (when csv (spit (io/file dir "full_scan_code_health.csv") csv))
    {:analysis-path-fn #(str (io/file dir %)) :age-time-now (tc/date-time 2026 12 1)}))

(defn- run [pr time file-name]
  {:version "3.0" :id (str "run-" pr) :external-review-id pr :repo "repo" :analysis-time time
   :file-results [{:name file-name :score 8.0 :old-score 9.0
                   :penalties {:new {:complex-method 10.0} :old {:complex-method 5.0}}
                   :review [{:category "Bumpy Road" :change-type "fixed" :old-pp 5.0}]}]})

;; Only PR "12" on repo "repo" is open, so the envelope-wrapped PR "7" and the "12" runs on repo
;; "other" and repo-id 2 match no open entry, leaving three closed runs.
(def ^:private delta-storage
  {:open-prs [{:repo "repo" :external-review-id "12"} {:repo-id 1 :external-review-id "12"}]
   :pr-groups [[{:result (run "7" "2026-11-02T09:00:00Z" "repo/a.c")}]
               [(run "12" "2026-11-20T09:00:00Z" "repo/b.c")]
               [(assoc (run "12" "2026-11-21T09:00:00Z" "other/c.c") :repo "other")]
               [(-> (run "12" "2026-11-22T09:00:00Z" "x/d.c") (dissoc :repo) (assoc :repo-id 2))]]})

;; The expected measured CH of 7.5 equals the LOC-weighted mean of both rows, (9.0·100 + 6.0·100) /
;; 200, even though b.c is only touched by an open PR.
(def ^:private csv "name,code-health,loc\nrepo/a.c,9.0,100\nrepo/b.c,6.0,100\n")

(deftest analyse-ch-projection-writes-the-window
  (let [context (context csv)
        results (analysis/analyse-ch-projection-with-window-results project context delta-storage)]
    (is (= {:sliding-window "1 year" :window-start "2025-12-01T00:00:00.000Z"
            :window-end "2026-12-01T00:00:00.000Z"}
           (:window results)))
    ;; Three kept pushes each carry one fixed finding of 5.0 PP, matching the expected 15.0; of
    ;; their three files only a.c has a CSV row, matching the one expected overlay match.
    (is (= {:delta-pushes-in-window 3 :files-in-projection 3 :overlay-matched-files 1
            :total-fixed-penalty-points 15.0 :measured-codebase-ch 7.5}
           (select-keys (:diagnostics results) [:delta-pushes-in-window :files-in-projection
                                                :overlay-matched-files :total-fixed-penalty-points
                                                :measured-codebase-ch])))
    (is (< (get-in results [:projections :realized :codebase :average-code-health]) 7.5))
    (is (= results (analysis/read-projection-window context)))))

(deftest skipped-projections
  (testing "each missing prerequisite gives nil and no file"
    (doseq [[project context storage] [[(dissoc project :ch-projection-enabled?) (context csv) delta-storage]
                                       [project (context csv) nil]
                                       [project (context csv) (assoc delta-storage :pr-groups [])]
                                       [project (context) delta-storage]]]
      (is (nil? (analysis/analyse-ch-projection-with-window-results project context storage)))
      (is (nil? (analysis/read-projection-window context))))))
