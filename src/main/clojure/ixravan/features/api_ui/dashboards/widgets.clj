;; Handlers for dashboard widgets.
(ns ixravan.features.api-ui.dashboards.widgets
  (:require [ixravan.features.configurable-dashboards.widgets.definitions :as widget-defs]))

(defn list-widget-definitions
  "The widget catalog, only the widgets of the `island` query parameter when one is given."
  [_system {:keys [query-params]}]
  ;; wrap-params gives query-params string keys, hence the string lookup; with no island the whole
  ;; catalog is returned, and an unknown island yields an empty vector.
  (let [island (get query-params "island")]
    {:status 200
     :body {:widgets (cond->> widget-defs/widgets
                       island (filterv #(= island (:island %))))}}))
