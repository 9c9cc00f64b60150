;; Builds the reitit route data for a single GET endpoint that lists the dashboard widget catalog,
;; passing the system map and request to the widgets handler.
(ns ixravan.features.api-ui.routes.dashboards
  "This namespace defines all /api-ui/dashboards routes."
  (:require [ixravan.features.api-ui.dashboards.widgets :as widgets]
            [ixravan.features.configurable-dashboards.widgets.definitions :as widget-defs]
            [reitit.coercion.malli]))

;; Because :coercion is nil, reitit does not validate the island query or the response, so these
;; malli schemas only document the route.
(defn sub-routes [system]
  ["/dashboards"
   ["/widgets"
    {:get {:summary     "Dashboard widget types and descriptions"
           :description "Widget types and descriptions for widget variants, optionally filtered by product island."
           :tags        ["dashboards"]
           :parameters  {:query [:map
                                 [:island {:optional true} :string]]}
           :coercion    nil
           :responses   {200 {:body widget-defs/WidgetCatalog}}
           :handler     #(widgets/list-widget-definitions system %)}}]])
