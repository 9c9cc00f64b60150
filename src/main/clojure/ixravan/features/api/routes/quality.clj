;; Project-scoped quality routes under /api: the persisted CH projection window of a project's
;; latest successful analysis.
(ns ixravan.features.api.routes.quality
  (:require [clojure.java.io :as io]
            [ixravan.delta.ch-projection-analysis :as ch-projection-analysis]
            [ixravan.features.api.core :as api-core]
            [ixravan.features.api.middleware :as middleware]
            [ixravan.features.api-ui.routes.utils :refer [path-param]]
            [ixravan.features.components.analysis :as analysis]))

;; Resolves the project's latest successful analysis and points read-projection-window at that
;; analysis's directory, answering 404 when the window file is absent, as it is for any analysis
;; whose projection was skipped.
(defn- projection-window-handler [{:keys [system] :as request}]
  ;; path-param gives the :int the route coerces, which must equal the :project-id stored in the
  ;; analyses for the lookup to match.
  (let [{:keys [directory]} (analysis/latest-successful-analysis (api-core/api-analyses system)
                                                                 (path-param :project-id request))]
    (if-let [window (ch-projection-analysis/read-projection-window
                     {:analysis-path-fn #(str (io/file directory %))})]
      {:status 200 :body window}
      {:status 404 :body {:error "The latest analysis has no CH projection window"}})))

;; The 200 body schema requires the same three keys that projection-window-result builds; partial
;; hands :read-quality to the authorization middleware as its first argument.
(defn sub-routes []
  ["/projects/:project-id/code-health/projection-window"
   {:get {:summary "Prevented-decline Code Health projection window"
          :description "Codebase CH projections (realized and potential tracks) of PRs closed in the sliding window, with diagnostics, from the project's latest successful analysis. Needs a bearer token with :read-quality on the project."
          :tags ["quality"]
          :parameters {:path [:map [:project-id :int]]}
          :responses {200 {:body [:map [:window :map] [:projections :map] [:diagnostics :map]]}}
          :middleware [(partial middleware/wrap-authorize-project :read-quality)
                       middleware/wrap-validate-project-has-analysis]
          :handler projection-window-handler}}])
