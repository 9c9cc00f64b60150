;; The catalog of dashboard widget types, and its schema.
(ns ixravan.features.configurable-dashboards.widgets.definitions)

;; A Malli-style schema for the catalog response: a :widgets vector whose entries each need the
;; four string keys used below.
(def WidgetCatalog
  [:map [:widgets [:vector [:map
                            [:type :string]
                            [:island :string]
                            [:title :string]
                            [:description :string]]]]])

;; list-widget-definitions filters on :island and keeps this order, so "code-health" returns the
;; first two entries and "delivery" the last.
(def widgets
  [{:type "code-health-trend"
    :island "code-health"
    :title "Code Health trend"
    :description "Measured codebase Code Health over time."}
   {:type "prevented-decline-projection"
    :island "code-health"
    :title "Prevented decline"
    :description "Realized and potential Code Health projections from PRs closed in the sliding window."}
   {:type "pr-quality-gates"
    :island "delivery"
    :title "PR quality gates"
    :description "Pull requests with failed quality gates in the sliding window."}])
