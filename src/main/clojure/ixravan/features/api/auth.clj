;; Project authorization of API requests by bearer token.
(ns ixravan.features.api.auth)

(defn- bearer-token [request]
  ;; Ring lowercases header names, hence the lowercase key; the scheme match ignores case, and a
  ;; missing or malformed header gives nil.
  (some->> (get-in request [:headers "authorization"])
           (re-matches #"(?i)Bearer\s+(\S+)")
           second))

(defn wrap-authorize-project
  "Call `handler` when the request's bearer token grants `privilege` on `project-id` in the
  system's `:api-tokens` (token → project id → privileges), else answer 403."
  [system handler project-id privilege]
  (fn [request]
    ;; The privilege must be listed under this exact project-id for the token, so the key types in
    ;; :api-tokens must match the id passed in.
    (if (some #{privilege} (get-in system [:api-tokens (bearer-token request) project-id]))
      (handler request)
      {:status 403
       :body {:error (str "Not authorized for project " project-id)}})))
