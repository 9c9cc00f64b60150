;; Checks parse-delta-results and parse-delta-result on one degraded file: name descoping, penalty
;; totals, the slimmed review, gate findings, and which runs and fields are dropped. run merges
;; keyword overrides onto a version 3.0 run, so each case changes only the field under test.
(ns ixravan.delta.daily-pr-impact.parse-delta-results-test
  (:require [clojure.test :refer [deftest is testing]]
            [ixravan.delta.daily-pr-impact.parse-delta-results :as parse]))

;; New penalties sum to 10.0 + 2.0 = 12.0 and old ones to 6.0, matching the expected accumulated
;; penalties; the expected 6.0 fixed PP equals the fixed Bumpy Road's 3.0 plus the improved Large
;; Method's drop from 5.0 to 2.0.
(def ^:private degraded-file
  {:name "repo/src/a.c" :score 7.0 :old-score 8.0
   :enabled-gates {:advisory-health-rules true}
   :penalties {:new {:complex-method 10.0 :deep-nesting 2.0} :old {:complex-method 6.0}}
   :review [{:category "Complex Method" :change-type "degraded" :old-pp 6.0 :new-pp 10.0
             :description "dropped from the slim review"
             :change-details [{:change-type "degraded"
                               :locations [{:function "f"} {:function "g"}]
                               :qg-fail ["advisory-health-rules"]}]}
            {:category "Bumpy Road" :change-type "fixed" :old-pp 3.0}
            {:category "Large Method" :change-type "improved" :old-pp 5.0 :new-pp 2.0}]})

(defn- run [& {:as overrides}]
  (merge {:version "3.0" :id "r1" :external-review-id "7" :repo "repo" :authors ["ana"]
          :analysis-time "2026-11-02T09:00:00Z" :file-results [degraded-file]}
         overrides))

(deftest parse-delta-results-normalizes-runs
  ;; One run is raw and one wrapped in :result; both parse, and the wrapped one keeps its id.
  (let [[parsed exported :as runs] (parse/parse-delta-results [(run) {:result (run :id "r2")}])
        file (first (:files parsed))]
    (is (= 2 (count runs)))
    (is (= "r2" (:id exported)))
    (is (= {:name "src/a.c" :raw-name "repo/src/a.c" :degraded? true :new-file? false
            :new-accumulated-penalty 12.0 :old-accumulated-penalty 6.0
            :fixed-penalty-points 6.0}
           (select-keys file [:name :raw-name :degraded? :new-file? :new-accumulated-penalty
                              :old-accumulated-penalty :fixed-penalty-points])))
    ;; Review entries come back with only category and change-type; description, penalty points and
    ;; change details are gone.
    (is (= [{:category "Complex Method" :change-type "degraded"}
            {:category "Bumpy Road" :change-type "fixed"}
            {:category "Large Method" :change-type "improved"}]
           (:review file)))
    (is (= ["f" "g"] (map :function (:gate-findings file))))))

(deftest filtered-runs
  (testing "legacy, unversioned and row-less runs are dropped"
    (is (= [] (parse/parse-delta-results [(run :version "2.9") (run :version nil)
                                          (run :file-results [])]))))
  (testing "a new file has no old side"
    ;; With no old score and no old penalties the file counts as new, and its old side is absent
    ;; rather than zero.
    (let [file (-> (run :file-results [{:name "repo/b.c" :score 9.0 :penalties {:new {:x 1.0}}}])
                   parse/parse-delta-result :files first)]
      (is (:new-file? file))
      (is (not (contains? file :old-accumulated-penalty)))
      (is (= 1.0 (:new-accumulated-penalty file))))))

(deftest gate-findings-follow-enabled-gates
  (let [findings #(-> (run :file-results [(assoc degraded-file :enabled-gates %)])
                      parse/parse-delta-result :files first :gate-findings)]
    ;; Turning the only gate off removes the findings, while nil enabled-gates still gives both.
    (is (empty? (findings {:advisory-health-rules false})))
    (is (= 2 (count (findings nil))))
    (testing "a degraded detail under a non-negative finding still counts on an enabled gate"
      (is (= 2 (count (-> (run :file-results [(assoc-in degraded-file [:review 0 :change-type] "unchanged")])
                          parse/parse-delta-result :files first :gate-findings)))))))
