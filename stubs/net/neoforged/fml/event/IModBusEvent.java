// Stand-in for FML's IModBusEvent: marks the events that only a mod bus takes.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
