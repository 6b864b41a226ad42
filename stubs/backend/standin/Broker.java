// Stand-in for the vendor's MQTT broker (MqService.serverUri), for local runs and tests: a wrapper
// that starts the Moquette broker inside the JVM on 127.0.0.1 with a free port, anonymous access,
// no persistence and no telemetry, that records the clients connected and the topics each
// subscribes to.
package standin;

import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class Broker {
    private final Server server = new Server();
    private final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>(); // client id → topic filters
    private final Set<String> connected = ConcurrentHashMap.newKeySet();              // client ids connected now

    public void start() throws IOException {
        Properties props = new Properties();
        props.setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1");
        props.setProperty(IConfig.PORT_PROPERTY_NAME, "0");                      // a free port
        props.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        props.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");    // in memory, no files
        props.setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false");                // no calls out
        server.startServer(new MemoryConfig(props), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "standin-subscriptions";
            }

            @Override
            public void onConnect(InterceptConnectMessage msg) {
                connected.add(msg.getClientID());
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage msg) {
                connected.remove(msg.getClientID());
            }

            @Override
            public void onConnectionLost(InterceptConnectionLostMessage msg) {
                connected.remove(msg.getClientID());
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscriptions.computeIfAbsent(msg.getClientID(), k -> ConcurrentHashMap.newKeySet()).add(msg.getTopicFilter());
            }

            @Override
            public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
                Set<String> topics = subscriptions.get(msg.getClientID());
                if (topics != null) topics.remove(msg.getTopicFilter());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                error.printStackTrace();
            }
        }));
        // Netty binds the free port in the background: uri() is right once the port is known.
        for (long end = System.currentTimeMillis() + 10000; server.getPort() == 0 && System.currentTimeMillis() < end; ) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        }
    }

    public void stop() {
        server.stopServer();
    }

    public String uri() {
        return "tcp://127.0.0.1:" + server.getPort();
    }

    /** Publishes as a watch (or the server) would: the payload to every client subscribed to the topic. */
    public void publish(String topic, String payload) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build(), "standin-watch");
    }

    /** Every topic some client is subscribed to now (the broker records them a moment after SUBSCRIBE). */
    public Set<String> subscriptions() {
        Set<String> all = new TreeSet<>();
        for (Set<String> topics : subscriptions.values()) all.addAll(topics);
        return all;
    }

    /** The ids of the clients connected now (the broker records them a moment after CONNECT or DISCONNECT). */
    public Set<String> connectedClients() {
        return new TreeSet<>(connected);
    }
}
