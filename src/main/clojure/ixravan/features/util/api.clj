;; Common API responses.
(ns ixravan.features.util.api)

(defn bad-request [message]
  {:status 400
   :body {:error message}})
