;; Sliding-window bounds for PR statistics trends.
(ns ixravan.delta.statistics.trends
  (:require [clj-time.core :as tc]))

(def ^:private periods
  {"day" tc/days "week" tc/weeks "month" tc/months "year" tc/years})

(defn sliding-window-cutoff-date
  "Start of the PR-stats sliding window: the project's `:sliding-window-for-pr-stats`
  (e.g. \"1 year\", \"3 months\", \"2 weeks\") measured back from the context's `:age-time-now`."
  [{:keys [sliding-window-for-pr-stats]} {:keys [age-time-now]}]
  ;; The pattern allows surrounding spaces and an optional plural s, so "3 months" gives amount "3"
  ;; and unit "month"; a string it doesn't match leaves unit nil, and the call below then throws.
  (let [[_ amount unit] (re-matches #"\s*(\d+)\s+(day|week|month|year)s?\s*"
                                    sliding-window-for-pr-stats)]
    (tc/minus age-time-now ((periods unit) (parse-long amount)))))
