;; Request helpers for routes.
(ns ixravan.features.api-ui.routes.utils)

(defn path-param
  "Path parameter `k`, coerced when the route declares it, else as matched."
  [k request]
  ;; The coerced value wins; raw :path-params hold the matched string.
  (or (get-in request [:parameters :path k])
      (get-in request [:path-params k])))
