// Stand-in for Forge's IEventBus, wrapping a neoforged bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.function.Consumer;
import net.neoforged.bus.api.BusBuilder;

public class IEventBus {
    private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();

    public <T extends Event> void addListener(Consumer<T> listener) { bus.addListener(listener); }
    /**
     * Every event can be cancelled here, since the stub Event is cancellable, unlike Forge where
     * only cancelable events can.
     */
    public boolean post(Event event) { return bus.post(event).isCanceled(); }
    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers()))
                bus.addListener(net.neoforged.bus.api.EventPriority.valueOf(subscribe.priority().name()), false, (Class<Event>) method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
                });
        }
    }
}
