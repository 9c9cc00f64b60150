;; Builds the Ring handler for the API. A reitit router with malli request and response coercion
;; always serves the OpenAPI spec at /api/openapi.json. It also serves the quality sub-routes under
;; /api, wrapped in the caller's middleware, when the feature flag allows. Requests the router does
;; not match go to a Swagger UI handler under /api/docs, then to a handler returning nil.
(ns ixravan.features.api.routes.routes
  (:require [ixravan.features.api.routes.quality :as quality]
            [ixravan.features.api.core :as api]
            [ixravan.features.components.ff :as ff]
            [reitit.ring :as rring]
            [reitit.ring.coercion :as rrc]
            [reitit.openapi :as openapi]
            [reitit.swagger-ui :as swagger-ui]
            [reitit.coercion.malli :as malli]))

(defn- reborn-quality-enabled?
  [system]
  ;; A nil system counts as enabled, so the quality routes are included when no system is supplied.
  (or (nil? system)
      (ff/on? (api/api-ff system) :reborn-quality-api)))

(defn build-router
  "Builds a reitit router with malli coercion from a vector of route definitions, ignoring nils."
  [routes]
  ;; Disabled entries built with `when` arrive as nil, and filtering them out keeps them away from
  ;; the router.
  (rring/router (filterv some? routes)
                {:data {:coercion malli/coercion
                        :middleware [rrc/coerce-exceptions-middleware
                                     rrc/coerce-request-middleware
                                     rrc/coerce-response-middleware]}}))

(defn openapi-spec-route
  []
  ["/openapi.json"
   {:get {:no-doc true
          :openapi {:info {:title "IxraVan API"
                           :description "API for IxraVan"
                           :version "1.0.0"}}

          :handler (openapi/create-openapi-handler)}}])

(defn openapi-docs-handler
  ([]
   ;; With the default prefix, the docs live at /api-ui/docs and read /api-ui/openapi.json.
   (openapi-docs-handler "/api-ui"))
  ([prefix]
    (swagger-ui/create-swagger-ui-handler
      {:path (format "%s/docs" prefix)
       :url (format "%s/openapi.json" prefix)
       :config {:validatorUrl nil
                :docExpansion "list"}})))

(defn sub-routes
  [middleware system]
  (rring/ring-handler
    (build-router
      [["/api" (openapi-spec-route)]
       (when (reborn-quality-enabled? system)
         ["/api"
          {:middleware middleware}
          (quality/sub-routes)])])

    (rring/routes
      ;; The "/api" prefix points the UI at /api/openapi.json, which is the spec route registered
      ;; above.
      (openapi-docs-handler "/api")
      ;; fallback handler: no response for unmatched requests
      (fn [_] nil))))
