;; The start. `serve CONFIG` serves the API and the API UI on Jetty; `analyse CONFIG PROJECT-ID
;; DELTA-FILE` computes the CH projection window of a project's latest successful analysis from
;; a JSON file of delta storage (`open-prs` and `pr-groups` of raw delta runs).
(ns ixravan.main
  (:require [clj-time.core :as tc]
            [clojure.data.json :as json]
            [clojure.edn :as edn]
            [clojure.java.io :as io]
            [ixravan.delta.ch-projection-analysis :as ch-projection-analysis]
            [ixravan.features.api.middleware :as middleware]
            [ixravan.features.api.routes.routes :as routes]
            [ixravan.features.api-ui.routes.dashboards :as dashboards]
            [ixravan.features.components.analysis :as analysis]
            [reitit.ring :as rring]
            [ring.adapter.jetty :as jetty]
            [ring.middleware.json :refer [wrap-json-response]]
            [ring.middleware.params :refer [wrap-params]]
            [taoensso.timbre :as log]))

(defn read-system
  "The system map from an EDN config file: `:port`, `:ff`, `:projects`, `:analyses`, `:api-tokens`."
  [config-file]
  (edn/read-string (slurp config-file)))

(defn app
  "The Ring handler: the /api routes, the /api-ui routes, then 404."
  [system]
  ;; The API routes get the system and the middleware vector; the API UI router serves its OpenAPI
  ;; spec route and the dashboard routes under /api-ui.
  (let [api (routes/sub-routes [[middleware/wrap-instrumented "api"] middleware/wrap-camel-response]
                               system)
        api-ui (rring/ring-handler
                (routes/build-router [["/api-ui" (routes/openapi-spec-route) (dashboards/sub-routes system)]])
                ;; The nil default handler lets unmatched /api-ui requests return nil, so
                ;; rring/routes moves on to the 404 handler.
                (rring/routes (routes/openapi-docs-handler) (constantly nil)))
        handler (rring/routes api api-ui (constantly {:status 404 :body {:error "Not found"}}))]
    ;; Every request carries the system under :system for handlers to read; wrap-params supplies
    ;; string-keyed :query-params, and wrap-json-response, the outermost wrapper, encodes map
    ;; bodies as JSON.
    (-> (fn [request] (handler (assoc request :system system)))
        wrap-params
        wrap-json-response)))

(defn analyse
  "Compute and persist the CH projection window of the project's latest successful analysis."
  [system project-id delta-file]
  ;; -main checks for a successful analysis first, so when called from there directory comes from a
  ;; real analysis.
  (let [{:keys [directory]} (analysis/latest-successful-analysis (:analyses system) project-id)
        delta-storage (json/read-str (slurp delta-file) :key-fn keyword)]
    (ch-projection-analysis/analyse-ch-projection-with-window-results
     ;; parse-long in -main yields a Long, so the project key in the EDN config must be an integer
     ;; for this lookup; age-time-now sets the window end.
     (get-in system [:projects project-id])
     {:analysis-path-fn #(str (io/file directory %))
      :age-time-now (tc/now)}
     delta-storage)))

;; project-id and delta-file are read only by analyse; a command other than serve or analyse throws
;; from case.
(defn -main [command config-file & [project-id delta-file]]
  (let [system (read-system config-file)]
    (case command
      "serve" (do (log/infof "Serving on port %d" (:port system))
                  (jetty/run-jetty (app system) {:port (:port system)}))
      "analyse" (let [project-id (parse-long project-id)]
                  ;; Checking first keeps a missing analysis apart from a nil projection, whose
                  ;; reason the skip path logs.
                  (if (analysis/latest-successful-analysis (:analyses system) project-id)
                    (println (if (analyse system project-id delta-file)
                               "Wrote ch_projection_window.json"
                               "No CH projection (see the log)"))
                    (println "Project" project-id "has no successful analysis"))))))
