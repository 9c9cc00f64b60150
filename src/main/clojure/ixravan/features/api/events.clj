;; Instrumentation events of API requests. A sink is a function of one event map; rebind `*sink*`
;; to send the events elsewhere.
(ns ixravan.features.api.events
  (:require [taoensso.timbre :as log]))

(def ^:dynamic *sink*
  "Default sink: logs each event."
  (fn [event] (log/info "API event" (pr-str event))))

(defn on-start [sink event-name]
  (sink {:event event-name}))

(defn on-end [sink event-name elapsed-ms]
  (sink {:event event-name :elapsed-ms elapsed-ms}))

(defn on-error [sink event-name elapsed-ms exception]
  (sink {:event event-name :elapsed-ms elapsed-ms :error (ex-message exception)}))
