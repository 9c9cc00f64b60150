;; Ring-style middleware for API routes, each taking a handler and returning a request function.
;; The project checks read the project id from path params and use the request's system to block
;; requests before the handler runs. Instrumentation reports start, end and error events with
;; elapsed milliseconds, and another wrapper converts response bodies with `->camel`.
(ns ixravan.features.api.middleware
  (:require [ixravan.features.api.events :as events]
            [ixravan.features.api.core :as api-core]
            [ixravan.features.api.auth :as api-auth]
            [ixravan.features.components.analysis :as analysis]
            [ixravan.features.util.api :as api-utils]
            [ixravan.features.api-ui.routes.utils :refer [path-param]]
            [ixravan.util.json-conversions :refer [->camel]]))

;; Rejects requests for projects that have no successful analysis yet.
(defn wrap-validate-project-has-analysis
  [handler]
  (fn [{:keys [system] :as request}]
    (let [project-id (path-param :project-id request)]
      (if-not (analysis/latest-successful-analysis (api-core/api-analyses system)
                                                   project-id)
        (api-utils/bad-request (str "Project " project-id " has not been yet analysed"))
        (handler request)))))

(defn wrap-instrumented
  [handler event-base]
  (fn [request]
    ;; The sink is read once, so all three events go to the sink bound when the request runs.
    (let [sink  events/*sink*
          start (System/nanoTime)]
      (events/on-start sink  (str event-base "_start"))
      (try
        (let [response (handler request)
              elapsed  (/ (- (System/nanoTime) start) 1000000.0)]
          (events/on-end sink (str event-base "_end") elapsed)
          response)
        (catch Exception e
          (let [elapsed  (/ (- (System/nanoTime) start) 1000000.0)]
            (events/on-error sink (str event-base "_error") elapsed e)
            ;; Rethrown after reporting, so callers still see the failure.
            (throw e)))))))

(defn wrap-authorize-project
  [required-privilege handler]
  (fn [{:keys [system] :as request}]
    (let [project-id (path-param :project-id request)
          handler (api-auth/wrap-authorize-project system handler project-id required-privilege)]
      (handler request))))

(defn wrap-camel-response
  [handler]
  (fn [request]
      (update (handler request) :body ->camel)))
